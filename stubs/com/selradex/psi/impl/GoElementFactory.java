// Stand-in.
package com.selradex.psi.impl;

import com.intellij.psi.*;

public class GoElementFactory {
  public static <T extends PsiElement> T createElement(com.intellij.openapi.project.Project project, String text, Class<T> type) {
    return com.intellij.psi.util.PsiTreeUtil.findChildOfType(PsiFileFactory.getInstance(project).createFileFromText("a.go", com.selradex.GoFileType.LANGUAGE, text), type);
  }
}
