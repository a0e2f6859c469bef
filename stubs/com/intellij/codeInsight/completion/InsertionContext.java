// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;

public record InsertionContext(PsiFile originalFile, Editor getEditor, int getStartOffset, int identifierEnd) {
  public Project getProject() { return originalFile.getProject(); }
  public Document getDocument() { return getEditor.getDocument(); }
  public int getOffset(String identifierEndKey) { return identifierEnd; }

  public PsiFile getFile() { return PsiFileFactory.getInstance(getProject()).createFileFromText(originalFile.getName(), originalFile.getLanguage(), getDocument().getText()); }
}
