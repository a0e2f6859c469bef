package com.selradex.template.psi;

import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class GoTemplateParenthesesExpr extends GoTemplateExpression implements GoTemplatePipelineOwner {
  public GoTemplateParenthesesExpr(@NotNull ASTNode node) {
    super(node);
  }
}
