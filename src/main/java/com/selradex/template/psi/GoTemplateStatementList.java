/*
 * A sequence of statements and text: the file's body or a branch's.
 */
package com.selradex.template.psi;

public class GoTemplateStatementList extends GoTemplateElement {
}
