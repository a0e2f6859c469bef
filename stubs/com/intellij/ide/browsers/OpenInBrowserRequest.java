// Stand-in.
package com.intellij.ide.browsers;

public record OpenInBrowserRequest(com.intellij.psi.PsiFile getFile) {}
