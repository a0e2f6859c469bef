// Go plug-in stand-in: a map type.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoMapType extends GoType {
  public GoMapType(ASTNode node) { super(node); }
  @Nullable public GoType getKeyType() { return typeAt(0); }
  @Nullable public GoType getValueType() { return typeAt(1); }
}
