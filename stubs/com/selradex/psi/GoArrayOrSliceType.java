// Go plug-in stand-in: an array or slice type.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoArrayOrSliceType extends GoType {
  public GoArrayOrSliceType(ASTNode node) { super(node); }
  @Nullable public GoType getType() { return typeAt(0); }
}
