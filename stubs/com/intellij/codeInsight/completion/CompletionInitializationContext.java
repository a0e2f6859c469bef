// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiFile;

public record CompletionInitializationContext(PsiFile getFile, int getStartOffset, int[] replacementOffset) {
  /**
   * A String here, whereas IntelliJ's constant is an OffsetKey.
   */
  public static final String IDENTIFIER_END_OFFSET = "identifierEnd";
  public void setReplacementOffset(int offset) { replacementOffset[0] = offset; }
}
