// Go plug-in stand-in: a type spec.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoTypeSpec extends GoNamedElement {
  public GoTypeSpec(ASTNode node) { super(node); }
  @NotNull public GoFile getContainingFile() { return (GoFile)super.getContainingFile(); }
}
