// Go plug-in stand-in: a composite literal.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoCompositeLit extends GoExpression {
  public GoCompositeLit(ASTNode node) { super(node); }
  @Nullable public GoLiteralValue getLiteralValue() { return kid(GoLiteralValue.class); }
}
