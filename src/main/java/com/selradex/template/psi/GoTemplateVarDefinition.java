package com.selradex.template.psi;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class GoTemplateVarDefinition extends ASTWrapperPsiElement {
  public GoTemplateVarDefinition(@NotNull ASTNode node) {
    super(node);
  }
}
