// Go plug-in stand-in: the braced elements of a composite literal.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import java.util.List;
import org.jetbrains.annotations.*;

public class GoLiteralValue extends GoPsiElement {
  public GoLiteralValue(ASTNode node) { super(node); }
  @NotNull public List<GoElement> getElementList() { return kids(GoElement.class); }
}
