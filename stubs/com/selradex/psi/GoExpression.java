// Go plug-in stand-in: an expression.
package com.selradex.psi;

import com.intellij.lang.ASTNode;

public class GoExpression extends GoPsiElement {
  public GoExpression(ASTNode node) { super(node); }
}
