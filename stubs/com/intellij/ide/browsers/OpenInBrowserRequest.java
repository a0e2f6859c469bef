// IntelliJ API stand-in.
package com.intellij.ide.browsers;

public record OpenInBrowserRequest(com.intellij.psi.PsiFile getFile) {}
