// Stand-in.
package com.selradex.psi;

import com.intellij.psi.PsiElement;

public interface GoResolvable extends PsiElement { PsiElement getIdentifier(); }
