// Go plug-in stand-in: an element that a GoReference resolves by its identifier.
package com.selradex.psi;

import com.intellij.psi.PsiElement;

public interface GoResolvable extends PsiElement {
  PsiElement getIdentifier();
}
