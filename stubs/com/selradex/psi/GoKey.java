// Go plug-in stand-in: the key of a composite literal element.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoKey extends GoPsiElement {
  public GoKey(ASTNode node) { super(node); }
  @Nullable public GoExpression getExpression() { return kid(GoExpression.class); }
}
