/*
 * Declares an element subclass that adds no fields or methods to GoTemplateElement.
 */
package com.selradex.template.psi;

public class GoTemplateEmptyStatement extends GoTemplateElement {
}
