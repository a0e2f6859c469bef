/*
 * The `$v :=` or `$i, $v :=` header of a range. getVarDefinitionList gives those variables in
 * source order.
 */
package com.selradex.template.psi;

import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoTemplateRangeVarDeclaration extends GoTemplateVarDeclaration {
  @NotNull
  public List<GoTemplateVarDefinition> getVarDefinitionList() {
    return PsiTreeUtil.getChildrenOfTypeAsList(this, GoTemplateVarDefinition.class);
  }
}
