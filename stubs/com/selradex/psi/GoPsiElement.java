// Go plug-in stand-in: the base of Go PSI elements, with look-ups of children by class.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import java.util.List;

public class GoPsiElement extends com.intellij.extapi.psi.ASTWrapperPsiElement {
  public GoPsiElement(ASTNode node) { super(node); }
  <T extends PsiElement> T kid(Class<T> type) { return PsiTreeUtil.getChildOfType(this, type); }
  <T extends PsiElement> List<T> kids(Class<T> type) { return PsiTreeUtil.getChildrenOfTypeAsList(this, type); }
}
