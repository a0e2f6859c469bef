// Go plug-in stand-in: a channel type.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoChannelType extends GoType {
  public GoChannelType(ASTNode node) { super(node); }
  @Nullable public GoType getType() { return typeAt(0); }
}
