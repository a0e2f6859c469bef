// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiFile;

public class CompletionInitializationContext {
  public static final String IDENTIFIER_END_OFFSET = "identifierEnd";
  private final PsiFile myFile;
  private final int myStartOffset;
  private int myReplacementOffset;

  public CompletionInitializationContext(PsiFile file, int startOffset, int identifierEnd) {
    myFile = file;
    myStartOffset = startOffset;
    myReplacementOffset = identifierEnd;
  }

  public PsiFile getFile() { return myFile; }
  public int getStartOffset() { return myStartOffset; }
  public int getReplacementOffset() { return myReplacementOffset; }
  public void setReplacementOffset(int offset) { myReplacementOffset = offset; }
}
