// Stand-in.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import static com.intellij.psi.util.PsiTreeUtil.*;

public class GoPsiElement extends com.intellij.extapi.psi.ASTDelegatePsiElement {
  private ASTNode myNode;
  // Handed its node after it is made, so the kinds need no constructors.
  public GoPsiElement withNode(ASTNode node) { myNode = node; return this; }
  public ASTNode getNode() { return myNode; }
  public PsiElement getParent() { return com.intellij.psi.impl.source.tree.SharedImplUtil.getParent(myNode); }
  <T extends PsiElement> T kid(Class<T> type) { return getChildOfType(this, type); }
  <T extends PsiElement> java.util.List<T> kids(Class<T> type) { return getChildrenOfTypeAsList(this, type); }
}
