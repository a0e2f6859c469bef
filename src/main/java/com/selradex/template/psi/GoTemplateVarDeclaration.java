/*
 * A `$x := pipeline` declaration node holding its definitions and pipeline.
 */
package com.selradex.template.psi;

public class GoTemplateVarDeclaration extends GoTemplateElement {
}
