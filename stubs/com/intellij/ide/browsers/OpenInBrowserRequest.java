// IntelliJ API stand-in: the file that "Open in Browser" was called on.
package com.intellij.ide.browsers;

public record OpenInBrowserRequest(com.intellij.psi.PsiFile getFile) {}
