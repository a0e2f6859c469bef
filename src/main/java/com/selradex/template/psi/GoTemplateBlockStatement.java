package com.selradex.template.psi;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;

import org.jetbrains.annotations.NotNull;

public class GoTemplateBlockStatement extends ASTWrapperPsiElement implements GoTemplatePipelineOwner {
  public GoTemplateBlockStatement(@NotNull ASTNode node) {
    super(node);
  }
}
