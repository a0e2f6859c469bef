// Stand-in.
package com.intellij.codeInsight.intention;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public abstract class BaseElementAtCaretIntentionAction {
  public abstract boolean isAvailable(Project project, Editor editor, PsiElement element);
  public abstract void invoke(Project project, Editor editor, PsiElement element);
  public abstract String getText();
  public abstract String getFamilyName();
}
