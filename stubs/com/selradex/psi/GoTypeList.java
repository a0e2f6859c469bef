// Go plug-in stand-in: the parenthesised result types of a function.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import java.util.List;
import org.jetbrains.annotations.*;

public class GoTypeList extends GoType {
  public GoTypeList(ASTNode node) { super(node); }
  @NotNull public List<GoType> getTypeList() { return kids(GoType.class); }
}
