package com.selradex.template.psi;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class GoTemplateLiteralExpr extends GoTemplateExpression implements GoTemplateLiteral {
  public GoTemplateLiteralExpr(@NotNull ASTNode node) {
    super(node);
  }
}
