// IntelliJ API stand-in: the editor just after an item was inserted.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;

public class InsertionContext {
  private final PsiFile myFile;
  private final Editor myEditor;
  private final int myStartOffset;
  private final int myIdentifierEnd;

  public InsertionContext(PsiFile file, Editor editor, int startOffset, int identifierEnd) {
    myFile = file;
    myEditor = editor;
    myStartOffset = startOffset;
    myIdentifierEnd = identifierEnd;
  }

  public Project getProject() { return myFile.getProject(); }
  public Editor getEditor() { return myEditor; }
  public Document getDocument() { return myEditor.getDocument(); }
  public int getStartOffset() { return myStartOffset; }
  public int getOffset(String identifierEndKey) { return myIdentifierEnd; }

  // The file as the document now reads.
  public PsiFile getFile() { return PsiFileFactory.getInstance(getProject()).createFileFromText(myFile.getName(), myFile.getLanguage(), getDocument().getText()); }
}
