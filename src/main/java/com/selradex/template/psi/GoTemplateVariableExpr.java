/*
 * A `$name` use. Its reference resolves to the last same-named definition in the file whose
 * declaration ends before this use and whose scope, the nearest enclosing control statement or
 * else the file, contains it. With none, it resolves to nothing. In `{{range $v :=
 * .A}}{{$v}}{{end}}{{$v}}` only the first use resolves.
 */
package com.selradex.template.psi;

import com.selradex.template.GoTemplateTypes;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.*;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.NotNull;

public class GoTemplateVariableExpr extends GoTemplateExpression {
  @NotNull
  @Override
  public PsiReference getReference() {
    PsiElement target = null;
    for (GoTemplateVarDefinition d : PsiTreeUtil.findChildrenOfType(getContainingFile(), GoTemplateVarDefinition.class)) {
      PsiElement scope = PsiTreeUtil.findFirstParent(d, e -> e instanceof PsiFile || GoTemplateTypes.CONTROLS.contains(e.getNode().getElementType()));
      if (textMatches(d) && d.getParent().getTextRange().getEndOffset() <= getTextOffset() && PsiTreeUtil.isAncestor(scope, this, true)) target = d;
    }
    return new PsiReferenceBase.Immediate<>(this, TextRange.allOf(getText()), target);
  }
}
