// Go plug-in stand-in: an element of a composite literal.
package com.selradex.psi;

public class GoElement extends GoPsiElement {
  public GoKey getKey() { return kid(GoKey.class); }
}
