// Go plug-in stand-in: an array or slice type.
package com.selradex.psi;

public class GoArrayOrSliceType extends GoType {
  public GoType getType() { return kid(GoType.class); }
}
