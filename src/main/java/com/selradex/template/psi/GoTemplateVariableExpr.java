package com.selradex.template.psi;

import com.selradex.template.GoTemplateTypes;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.*;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.NotNull;

public class GoTemplateVariableExpr extends GoTemplateExpression {
  public GoTemplateVariableExpr(@NotNull ASTNode node) {
    super(node);
  }

  @NotNull
  @Override
  public PsiReference getReference() {
    return new PsiReferenceBase<PsiElement>(this, TextRange.allOf(getText())) {
      // the last definition that ends before this use, in a control statement (or file) that holds it
      @Override
      public PsiElement resolve() {
        PsiElement result = null;
        for (GoTemplateVarDefinition d : PsiTreeUtil.findChildrenOfType(getContainingFile(), GoTemplateVarDefinition.class)) {
          PsiElement scope = PsiTreeUtil.findFirstParent(d, e -> e instanceof PsiFile || GoTemplateTypes.CONTROLS.contains(e.getNode().getElementType()));
          if (d.getText().equals(getText()) && d.getParent().getTextRange().getEndOffset() <= getTextOffset() &&
              PsiTreeUtil.isAncestor(scope, myElement, true)) {
            result = d;
          }
        }
        return result;
      }
    };
  }
}
