// Go plug-in stand-in: the PsiBuilder parser of Go files, and its element types.
package com.selradex;

import com.intellij.lang.*;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.psi.*;
import com.intellij.psi.tree.IElementType;
import com.selradex.psi.*;
import java.util.function.Function;
import org.jetbrains.annotations.NotNull;

import static com.selradex.GoParserDefinition.*;

public class GoParser implements PsiParser {
  public static final Node PLAIN = n("PLAIN", GoPsiElement::new), IMPORT_SPEC = n("IMPORT_SPEC", GoPsiElement::new),
    TYPE_SPEC = n("TYPE_SPEC", GoTypeSpec::new), FIELD = n("FIELD", GoNamedElement::new), FUNC = n("FUNC", GoNamedElement::new),
    METHOD = n("METHOD", GoMethodDeclaration::new), VAR_DECL = n("VAR_DECL", GoVarDeclaration::new), VAR_SPEC = n("VAR_SPEC", GoVarSpec::new),
    VAR_DEF = n("VAR_DEF", GoVarDefinition::new), TYPE_REF = n("TYPE_REF", GoType::new), POINTER = n("POINTER", GoType::new),
    STRUCT = n("STRUCT", GoType::new), OPAQUE = n("OPAQUE", GoType::new), MAP = n("MAP", GoMapType::new),
    ARRAY = n("ARRAY", GoArrayOrSliceType::new), CHAN = n("CHAN", GoChannelType::new), TYPE_LIST = n("TYPE_LIST", GoTypeList::new),
    EXPR = n("EXPR", GoExpression::new), STRING_LIT = n("STRING_LIT", GoStringLiteral::new), COMPOSITE = n("COMPOSITE", GoCompositeLit::new),
    LITERAL_VALUE = n("LITERAL_VALUE", GoLiteralValue::new), ELEMENT = n("ELEMENT", GoElement::new), KEY = n("KEY", GoKey::new);
  private PsiBuilder b;

  public static class Node extends IElementType {
    final Function<ASTNode, PsiElement> myFactory;
    Node(String name, Function<ASTNode, PsiElement> factory) { super(name, GoLanguage.INSTANCE); myFactory = factory; }
  }

  private static Node n(String name, Function<ASTNode, PsiElement> factory) { return new Node(name, factory); }

  @NotNull public ASTNode parse(@NotNull IElementType root, @NotNull PsiBuilder builder) {
    b = builder;
    Marker file = b.mark();
    while (!b.eof()) {
      int start = b.getCurrentOffset();
      if (is("package")) node(PLAIN, () -> { next(); next(); });
      else if (is("import")) group(PLAIN, () -> node(IMPORT_SPEC, () -> { if (at(IDENT) || is(".")) next(); if (at(STRING)) next(); }));
      else if (is("type")) group(PLAIN, () -> node(TYPE_SPEC, () -> { next(); eat("="); type(); }));
      else if (is("var")) group(VAR_DECL, () -> node(VAR_SPEC, () -> {
        do node(VAR_DEF, this::next); while (eat(","));
        if (!is("=") && !eol()) type();
        if (eat("=")) do expr(); while (eat(","));
      }));
      else if (is("func")) func();
      else skip();
      if (start == b.getCurrentOffset()) next();
    }
    file.done(root);
    return b.getTreeBuilt();
  }

  private void group(Node type, Runnable spec) {
    Runnable line = () -> { spec.run(); skip(); };
    node(type, () -> { next(); if (eat("(")) items(")", line); else line.run(); });
  }

  private void func() {
    Marker m = b.mark();
    next();
    boolean method = is("(");
    if (method) node(PLAIN, () -> { next(); param(); eat(")"); });
    next();
    balanced();
    if (is("(")) node(TYPE_LIST, () -> { next(); items(")", this::param); });
    else if (!eol()) type();
    if (is("{")) balanced();
    m.done(method ? METHOD : FUNC);
  }

  // A type, or a name then a type: which one shows only after the first type.
  private void param() {
    Marker m = b.mark();
    type();
    if (in(",)")) m.drop();
    else { m.rollbackTo(); next(); type(); }
  }

  private void type() {
    Marker m = b.mark();
    Node type = OPAQUE;
    if (eat("*")) { type(); type = POINTER; }
    else if (eat("[")) { if (!is("]")) skip(); eat("]"); type(); type = ARRAY; }
    else if (eat("map")) { eat("["); type(); eat("]"); type(); type = MAP; }
    else if (is("chan") || is("<")) { while (eat("chan") || eat("<") || eat("-")) {} type(); type = CHAN; }
    else if (eat("struct")) { eat("{"); items("}", this::field); type = STRUCT; }
    else if (eat("func")) { balanced(); if (is("(")) balanced(); else if (!eol()) type(); }
    else if (eat("interface")) balanced();
    else if (at(IDENT)) { next(); if (eat(".")) next(); type = TYPE_REF; }
    else { m.drop(); return; }
    m.done(type);
  }

  private void field() {
    Marker m = b.mark();
    boolean named = at(IDENT);
    next();
    // An embedded field (`T`, `*T`, `pkg.T`) is its type alone.
    if (!named || b.eof() || eol() || in(".;}") || at(STRING)) { m.rollbackTo(); node(FIELD, this::type); }
    else { m.done(FIELD); while (eat(",")) node(FIELD, this::next); type(); }
    if (at(STRING)) next();
  }

  private void expr() {
    Marker m = b.mark();
    Node type = EXPR;
    if (at(STRING)) { next(); type = STRING_LIT; }
    else if (at(IDENT) || is("[") || is("map") || is("struct")) { type(); if (is("{")) { literalValue(); type = COMPOSITE; } }
    else balanced();
    // Anything more makes an expression of another kind, which is skipped.
    if (!b.eof() && !in(",;:)]}") && !eol()) { skip(); type = EXPR; }
    m.done(type);
  }

  private void literalValue() {
    node(LITERAL_VALUE, () -> { next(); items("}", () -> node(ELEMENT, () -> {
      Marker key = b.mark();
      value();
      if (is(":")) { key.done(KEY); next(); value(); }
      else key.drop();
    })); });
  }

  private void value() { if (is("{")) literalValue(); else expr(); }
  private void node(Node type, Runnable body) { Marker m = b.mark(); body.run(); m.done(type); }

  // Items up to a closing bracket, each with an optional separator; a stray token is passed over.
  private void items(String close, Runnable item) {
    while (!b.eof() && !eat(close)) {
      int start = b.getCurrentOffset();
      item.run();
      if (!eat(",") && !eat(";") && start == b.getCurrentOffset()) next();
    }
  }

  // Skips to the end of an expression or spec: `,;:` or a closing bracket at depth 0, or the end of a line.
  private void skip() {
    for (int depth = 0; !b.eof() && (depth > 0 || !in(",;:)]}") && !eol()); next()) depth += in("([{") ? 1 : in(")]}") ? -1 : 0;
  }

  private void balanced() {
    int depth = 0;
    do { depth += in("([{") ? 1 : in(")]}") ? -1 : 0; next(); } while (depth > 0 && !b.eof());
  }

  // Go ends a line with a semicolon when its last token is a name, a literal or a closing bracket.
  private boolean eol() {
    boolean newline = false;
    for (int i = -1; b.rawLookup(i) != null; i--) {
      IElementType type = b.rawLookup(i);
      String text = b.getOriginalText().subSequence(b.rawTokenTypeStart(i), b.rawTokenTypeStart(i + 1)).toString();
      if (type == TokenType.WHITE_SPACE || type == COMMENT) newline |= text.contains("\n");
      else return newline && (type != OP && type != KEYWORD || ")]}".contains(text));
    }
    return false;
  }

  private boolean is(String text) { return text.equals(b.getTokenText()); }
  private boolean in(String chars) { String text = b.getTokenText(); return text != null && text.length() == 1 && chars.contains(text); }
  private boolean at(IElementType type) { return b.getTokenType() == type; }
  private boolean eat(String text) { boolean found = is(text); if (found) next(); return found; }
  private void next() { b.advanceLexer(); }
}
