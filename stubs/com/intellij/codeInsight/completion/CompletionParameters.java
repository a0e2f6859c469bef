// IntelliJ API stand-in: where completion was called: the position in the file's copy.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.Editor;
import com.intellij.psi.*;

public class CompletionParameters {
  private final PsiElement myPosition;
  private final PsiFile myOriginalFile;
  private final int myOffset;
  private final Editor myEditor;

  public CompletionParameters(PsiElement position, PsiFile originalFile, int offset, Editor editor) {
    myPosition = position;
    myOriginalFile = originalFile;
    myOffset = offset;
    myEditor = editor;
  }

  public PsiElement getPosition() { return myPosition; }
  public PsiFile getOriginalFile() { return myOriginalFile; }
  public int getOffset() { return myOffset; }
  public Editor getEditor() { return myEditor; }
}
