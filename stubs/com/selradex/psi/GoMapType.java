// Stand-in.
package com.selradex.psi;

public class GoMapType extends GoType {
  public GoType getKeyType() { return kid(GoType.class); }
  public GoType getValueType() { var types = kids(GoType.class); return types.size() > 1 ? types.get(1) : null; }
}
