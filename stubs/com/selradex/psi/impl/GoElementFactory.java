// Go plug-in stand-in: makes Go elements from text.
package com.selradex.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.util.PsiTreeUtil;
import com.selradex.GoLanguage;
import org.jetbrains.annotations.*;

public class GoElementFactory {
  @Nullable public static <T extends PsiElement> T createElement(@NotNull Project project, @NotNull String text, @NotNull Class<T> type) {
    return PsiTreeUtil.findChildOfType(PsiFileFactory.getInstance(project).createFileFromText("a.go", GoLanguage.INSTANCE, text), type);
  }
}
