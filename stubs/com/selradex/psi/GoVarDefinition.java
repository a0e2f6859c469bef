// Go plug-in stand-in: a name declared by a var spec.
package com.selradex.psi;

import com.intellij.lang.ASTNode;

public class GoVarDefinition extends GoNamedElement {
  public GoVarDefinition(ASTNode node) { super(node); }
}
