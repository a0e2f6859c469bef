package com.selradex.template.psi;

import com.selradex.template.GoTemplateTypes;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoTemplateFieldChainExpr extends GoTemplateExpression {
  public GoTemplateFieldChainExpr(@NotNull ASTNode node) {
    super(node);
  }

  @Nullable
  public GoTemplateExpression getQualifier() {
    return findChildByClass(GoTemplateExpression.class);
  }

  @Nullable
  public PsiElement getIdentifier() {
    return findChildByType(GoTemplateTypes.IDENTIFIER);
  }
}
