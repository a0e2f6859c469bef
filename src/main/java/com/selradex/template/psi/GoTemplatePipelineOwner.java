package com.selradex.template.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.Nullable;

public interface GoTemplatePipelineOwner extends PsiElement {
  @Nullable
  default GoTemplatePipeline getPipeline() {
    // the owner's own pipeline comes first in the tree, also inside a variable declaration
    return PsiTreeUtil.findChildOfType(this, GoTemplatePipeline.class);
  }
}
