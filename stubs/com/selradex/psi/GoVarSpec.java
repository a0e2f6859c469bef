// Go plug-in stand-in: a var spec: names, then a type or values or both.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import java.util.List;
import org.jetbrains.annotations.*;

public class GoVarSpec extends GoPsiElement {
  public GoVarSpec(ASTNode node) { super(node); }
  @NotNull public List<GoExpression> getExpressionList() { return kids(GoExpression.class); }
  @Nullable public GoType getType() { return kid(GoType.class); }
}
