// Go plug-in stand-in: the key of a composite literal element.
package com.selradex.psi;

public class GoKey extends GoPsiElement {
  public GoExpression getExpression() { return kid(GoExpression.class); }
}
