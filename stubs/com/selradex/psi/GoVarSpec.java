// Stand-in.
package com.selradex.psi;

public class GoVarSpec extends GoPsiElement {
  public java.util.List<GoExpression> getExpressionList() { return kids(GoExpression.class); }
  public GoType getType() { return kid(GoType.class); }
}
