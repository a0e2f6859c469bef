/*
 * PSI node for a range statement, its branches and `{{end}}`.
 */
package com.selradex.template.psi;

public class GoTemplateRangeStatement extends GoTemplateElement {
}
