/*
 * Common base of expression nodes, as listed by GoTemplatePipeline.
 */
package com.selradex.template.psi;

public class GoTemplateExpression extends GoTemplateElement {
}
