/*
 * PSI node for a with statement, its branches and `{{end}}`.
 */
package com.selradex.template.psi;

public class GoTemplateWithStatement extends GoTemplateElement {
}
