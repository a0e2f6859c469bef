// Go plug-in stand-in: a var declaration.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import java.util.List;
import org.jetbrains.annotations.*;

public class GoVarDeclaration extends GoPsiElement {
  public GoVarDeclaration(ASTNode node) { super(node); }
  @NotNull public List<GoVarSpec> getVarSpecList() { return kids(GoVarSpec.class); }
}
