/*
 * One pipeline. getExpressionList gives its direct expression children in order, not those nested
 * in parentheses or chains.
 */
package com.selradex.template.psi;

import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoTemplatePipeline extends GoTemplateElement {
  @NotNull
  public List<GoTemplateExpression> getExpressionList() {
    return PsiTreeUtil.getChildrenOfTypeAsList(this, GoTemplateExpression.class);
  }
}
