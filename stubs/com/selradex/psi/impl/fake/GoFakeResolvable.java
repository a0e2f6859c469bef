// Stand-in.
package com.selradex.psi.impl.fake;

import com.intellij.psi.PsiElement;

public abstract class GoFakeResolvable extends com.intellij.psi.impl.FakePsiElement implements com.selradex.psi.GoResolvable {
  private final PsiElement myElement;
  public GoFakeResolvable(PsiElement element) { myElement = element; }
  public PsiElement getParent() { return myElement.getParent(); }
}
