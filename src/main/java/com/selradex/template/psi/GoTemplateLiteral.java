/*
 * Marker type for literal nodes, implemented by GoTemplateLiteralExpr.
 */
package com.selradex.template.psi;

import com.intellij.psi.PsiElement;

public interface GoTemplateLiteral extends PsiElement {
}
