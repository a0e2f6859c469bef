// Stand-in.
package com.selradex.psi;

public class GoStringLiteral extends GoExpression {
  public String getDecodedText() {
    String text = getText(), body = text.substring(1, Math.max(1, text.length() - 1));
    return text.startsWith("`") ? body : com.intellij.openapi.util.text.StringUtil.unescapeStringCharacters(body.replace("\\x", "\\u00"));
  }
}
