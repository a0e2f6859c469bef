/*
 * A variable being declared, left of `:=`.
 */
package com.selradex.template.psi;

public class GoTemplateVarDefinition extends GoTemplateElement {
}
