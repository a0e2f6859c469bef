// Go plug-in stand-in: an element of a composite literal.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoElement extends GoPsiElement {
  public GoElement(ASTNode node) { super(node); }
  @Nullable public GoKey getKey() { return kid(GoKey.class); }
}
