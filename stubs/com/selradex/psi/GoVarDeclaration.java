// Go plug-in stand-in: a var declaration.
package com.selradex.psi;

public class GoVarDeclaration extends GoPsiElement {
  public java.util.List<GoVarSpec> getVarSpecList() { return kids(GoVarSpec.class); }
}
