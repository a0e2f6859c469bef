// Go plug-in stand-in: a method declaration.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import org.jetbrains.annotations.*;

public class GoMethodDeclaration extends GoNamedElement {
  public GoMethodDeclaration(ASTNode node) { super(node); }
  // The receiver's type sits inside the receiver, so the only type child is the result.
  @Nullable public GoType getResultType() { return kid(GoType.class); }
}
