/*
 * A `.Name` access. The qualifier is the expression before the dot, such as `$x` or the inner
 * chain of `.A.B`, and is null for a leading `.Name`.
 */
package com.selradex.template.psi;

import com.selradex.template.GoTemplateTypes;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.Nullable;

public class GoTemplateFieldChainExpr extends GoTemplateExpression {
  @Nullable
  public GoTemplateExpression getQualifier() {
    return findChildByClass(GoTemplateExpression.class);
  }

  @Nullable
  public PsiElement getIdentifier() {
    return findChildByType(GoTemplateTypes.IDENTIFIER);
  }
}
