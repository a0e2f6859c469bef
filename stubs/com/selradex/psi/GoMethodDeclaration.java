// Stand-in.
package com.selradex.psi;

public class GoMethodDeclaration extends GoNamedElement {
  // The receiver's type sits deeper: the only type child is the result.
  public GoType getResultType() { return kid(GoType.class); }
}
