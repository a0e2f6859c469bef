/*
 * PSI node for a `{{block "name" pipeline}}` statement through its `{{end}}`.
 */
package com.selradex.template.psi;

public class GoTemplateBlockStatement extends GoTemplateElement {
}
