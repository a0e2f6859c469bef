// Stand-in.
package com.selradex.psi;

public class GoVarDeclaration extends GoPsiElement { public java.util.List<GoVarSpec> getVarSpecList() { return kids(GoVarSpec.class); } }
