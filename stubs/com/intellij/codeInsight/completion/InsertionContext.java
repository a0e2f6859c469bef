// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

// The file is the one completion started in: the stand-in keeps no document-to-PSI link.
public record InsertionContext(PsiFile getFile, Editor getEditor, int getStartOffset, int identifierEnd) {
  public Project getProject() { return getFile.getProject(); }
  public Document getDocument() { return getEditor.getDocument(); }
  public int getOffset(String identifierEndKey) { return identifierEnd; }
}
