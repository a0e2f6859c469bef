// Go plug-in stand-in: a Go resolvable standing for an element of another language.
package com.selradex.psi.impl.fake;

import com.intellij.psi.PsiElement;
import com.selradex.psi.GoResolvable;
import org.jetbrains.annotations.NotNull;

public class GoFakeResolvable extends com.intellij.psi.impl.FakePsiElement implements GoResolvable {
  private final PsiElement myElement;

  public GoFakeResolvable(@NotNull PsiElement element) { myElement = element; }
  public PsiElement getParent() { return myElement.getParent(); }
  @NotNull public PsiElement getIdentifier() { return myElement; }
}
