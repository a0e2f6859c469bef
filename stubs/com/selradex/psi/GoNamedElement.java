// Stand-in.
package com.selradex.psi;

import com.intellij.psi.*;
import static com.intellij.psi.util.PsiTreeUtil.*;
import static com.intellij.util.ObjectUtils.chooseNotNull;

public class GoNamedElement extends GoPsiElement implements PsiNamedElement, GoTypeOwner {
  public String getName() { return getIdentifier().getText(); }
  public int getTextOffset() { return getIdentifier().getTextRange().getStartOffset(); }
  /**
   * Always throws here, whereas the imitated class renames the element.
   */
  public PsiElement setName(String name) { throw new com.intellij.util.IncorrectOperationException(); }
  // An embedded field is named by the last identifier of its type.
  public PsiElement getIdentifier() { return chooseNotNull(findChildByType(com.selradex.GoParserDefinition.Kind.IDENT.type), getDeepestLast(this)); }
  public GoType getGoType(ResolveState context) { return chooseNotNull(kid(GoType.class), getNextSiblingOfType(this, GoType.class)); }
}
