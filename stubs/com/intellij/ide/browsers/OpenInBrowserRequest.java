// IntelliJ API stand-in: the file that "Open in Browser" was called on.
package com.intellij.ide.browsers;

import com.intellij.psi.PsiFile;

public class OpenInBrowserRequest {
  private final PsiFile myFile;

  public OpenInBrowserRequest(PsiFile file) { myFile = file; }
  public PsiFile getFile() { return myFile; }
}
