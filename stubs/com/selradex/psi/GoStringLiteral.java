// Go plug-in stand-in: a string literal.
package com.selradex.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.text.StringUtil;
import org.jetbrains.annotations.NotNull;

public class GoStringLiteral extends GoExpression {
  public GoStringLiteral(ASTNode node) { super(node); }

  // Raw strings are taken as they are; the others have their escapes decoded, Go's \xHH included.
  @NotNull public String getDecodedText() {
    String text = getText(), body = text.substring(1, Math.max(1, text.length() - 1));
    return text.startsWith("`") ? body : StringUtil.unescapeStringCharacters(body.replace("\\x", "\\u00"));
  }
}
