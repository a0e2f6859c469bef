// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.Editor;
import com.intellij.psi.*;

public record CompletionParameters(PsiElement getPosition, PsiFile getOriginalFile, int getOffset, Editor getEditor) {}
