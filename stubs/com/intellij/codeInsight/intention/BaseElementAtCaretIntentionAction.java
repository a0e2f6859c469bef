// IntelliJ API stand-in: an intention action on the element at the caret.
package com.intellij.codeInsight.intention;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import org.jetbrains.annotations.NotNull;

public abstract class BaseElementAtCaretIntentionAction {
  public abstract boolean isAvailable(@NotNull Project project, Editor editor, @NotNull PsiElement element);
  public abstract void invoke(@NotNull Project project, Editor editor, @NotNull PsiElement element);
  @NotNull public abstract String getText();
  @NotNull public abstract String getFamilyName();
}
