// Go plug-in stand-in: a type spec.
package com.selradex.psi;

public class GoTypeSpec extends GoNamedElement {
  public GoFile getContainingFile() { return (GoFile)super.getContainingFile(); }
}
