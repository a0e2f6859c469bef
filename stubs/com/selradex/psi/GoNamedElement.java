// Go plug-in stand-in: a named declaration: a struct field, a function, or the base of the other kinds.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.*;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.IncorrectOperationException;
import org.jetbrains.annotations.*;

import static com.selradex.GoParserDefinition.IDENT;

public class GoNamedElement extends GoPsiElement implements PsiNamedElement, GoTypeOwner {
  public GoNamedElement(ASTNode node) { super(node); }

  // An embedded field has no identifier of its own: the last one of its type names it.
  @NotNull public PsiElement getIdentifier() {
    PsiElement id = findChildByType(IDENT);
    return id != null ? id : PsiTreeUtil.getDeepestLast(this);
  }

  @NotNull public String getName() { return getIdentifier().getText(); }
  public int getTextOffset() { return getIdentifier().getTextRange().getStartOffset(); }
  public PsiElement setName(@NotNull String name) { throw new IncorrectOperationException(); }

  // Its own type child (embedded field, type spec, function result), or else the type after it, which names in a list share.
  @Nullable public GoType getGoType(@Nullable ResolveState context) {
    GoType type = kid(GoType.class);
    return type != null ? type : PsiTreeUtil.getNextSiblingOfType(this, GoType.class);
  }
}
