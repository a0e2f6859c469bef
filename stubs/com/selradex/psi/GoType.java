// Go plug-in stand-in: a type.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import java.util.List;

public class GoType extends GoPsiElement {
  public GoType(ASTNode node) { super(node); }
  GoType typeAt(int index) { List<GoType> types = kids(GoType.class); return index < types.size() ? types.get(index) : null; }
}
