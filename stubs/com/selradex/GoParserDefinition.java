// Stand-in.
package com.selradex;

import com.intellij.lang.*;
import com.intellij.lexer.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.tree.*;
import com.selradex.psi.*;
import java.util.function.Supplier;
import java.util.regex.*;
import static com.selradex.GoParserDefinition.Kind.*;

public class GoParserDefinition implements ParserDefinition, PsiParser {
  public enum Kind {
    COMMENT, IDENT, NUMBER, STRING, OP, PLAIN, IMPORT_SPEC, TYPE_SPEC(GoTypeSpec::new),
    FIELD(GoNamedElement::new), FUNC(GoNamedElement::new), METHOD(GoMethodDeclaration::new), VAR_DECL(GoVarDeclaration::new), VAR_SPEC(GoVarSpec::new),
    VAR_DEF(GoVarDefinition::new), TYPE_REF(GoType::new), POINTER(GoType::new), STRUCT(GoType::new), OPAQUE(GoType::new), MAP(GoMapType::new),
    ARRAY(GoArrayOrSliceType::new), CHAN(GoChannelType::new), TYPE_LIST(GoTypeList::new), EXPR(GoExpression::new), STRING_LIT(GoStringLiteral::new),
    COMPOSITE(GoCompositeLit::new), LITERAL_VALUE(GoLiteralValue::new), ELEMENT(GoElement::new), KEY(GoKey::new);
    public final IElementType type = new IElementType(name(), GoFileType.LANGUAGE);
    private final Supplier<GoPsiElement> myElement;
    Kind() { this(GoPsiElement::new); }
    Kind(Supplier<GoPsiElement> element) { myElement = element; }
  }
  private static final IFileElementType FILE = new IFileElementType(GoFileType.LANGUAGE);
  // A group per token kind, in the order of Kind.
  private static final Pattern TOKEN = Pattern.compile("(?sU)\\s+|(//[^\n]*|/\\*(?:.*?\\*/|.*))|([\\pL_]\\w*)|(\\d[\\w.]*)|" +
    "(`[^`]*`?|([\"'])(?:(?!\\5)[^\\\\\n]|\\\\.?)*+\\5?)|(.)");
  private PsiBuilder b; private int myLineEnd = -1;
  public PsiParser createParser(Project project) { return new GoParserDefinition(); }
  public IFileElementType getFileNodeType() { return FILE; }
  public TokenSet getCommentTokens() { return TokenSet.create(COMMENT.type); }
  public TokenSet getStringLiteralElements() { return TokenSet.create(STRING.type); }
  public PsiElement createElement(ASTNode node) { return Kind.valueOf(node.getElementType().toString()).myElement.get().withNode(node); }
  public PsiFile createFile(FileViewProvider provider) { return new GoFile(provider); }
  public Lexer createLexer(Project project) {
    return new FlexAdapter(new FlexLexer() {
      Matcher myMatcher; int myEnd;
      public void yybegin(int state) {}
      public int yystate() { return 0; }
      public int getTokenStart() { return myMatcher.regionStart(); }
      public int getTokenEnd() { return myEnd; }
      public void reset(CharSequence buffer, int start, int end, int state) { myMatcher = TOKEN.matcher(buffer).region(start, end); myEnd = start; }
      public IElementType advance() {
        if (!myMatcher.region(myEnd, myMatcher.regionEnd()).lookingAt()) return null;
        myEnd = myMatcher.end();
        for (int group = 1; group < 7; group++) if (myMatcher.start(group) >= 0) return values()[group == 6 ? 4 : group - 1].type;
        return TokenType.WHITE_SPACE;
      }
    });
  }
  public ASTNode parse(IElementType root, PsiBuilder builder) {
    var file = (b = builder).mark();
    items("", () -> { switch (b.getTokenText()) {
      case "package" -> node(PLAIN, () -> { next(); next(); });
      case "import" -> group(PLAIN, IMPORT_SPEC, () -> { eat(IDENT); eat(STRING); });
      case "type" -> group(PLAIN, TYPE_SPEC, () -> { next(); type(); });
      case "var" -> group(VAR_DECL, VAR_SPEC, () -> { do node(VAR_DEF, this::next); while (eat(",")); if (!is("=") && !eol()) type(); if (eat("=")) do expr(); while (eat(",")); });
      case "func" -> func();
      // A const declaration or any other top-level construct is skipped without a node here,
      // whereas a full Go parser builds nodes for it.
      default -> skip();
    } });
    file.done(root); return b.getTreeBuilt();
  }
  private void group(Kind declaration, Kind spec, Runnable body) {
    Runnable line = () -> { node(spec, body); skip(); };
    node(declaration, () -> { next(); if (eat("(")) items(")", line); else line.run(); });
  }
  private void func() {
    // `func` must not name the function
    var m = b.mark(); b.remapCurrentToken(OP.type); next(); boolean method = is("(");
    if (method) node(PLAIN, () -> { next(); param(); eat(")"); });
    next(); balanced();
    if (is("(")) node(TYPE_LIST, () -> { next(); items(")", this::param); });
    else if (!eol()) type();
    // A function body is consumed as flat balanced tokens with no statement or expression nodes,
    // unlike a full Go parser, which builds them.
    if (is("{")) balanced();
    m.done((method ? METHOD : FUNC).type);
  }
  // A type, or a name and a type.
  private void param() { var m = b.mark(); type(); if (in(",)")) m.drop(); else { m.rollbackTo(); next(); type(); } }
  /**
   * An interface type becomes OPAQUE with no method nodes inside it, and a func type gets no
   * parameter nodes, unlike a full Go parser.
   */
  private void type() {
    var m = b.mark(); Kind kind = OPAQUE;
    if (eat("*")) { type(); kind = POINTER; }
    else if (eat("[")) { if (!is("]")) skip(); eat("]"); type(); kind = ARRAY; }
    else if (eat("map")) { eat("["); type(); eat("]"); type(); kind = MAP; }
    else if (is("chan") || is("<")) { while (eat("chan") || eat("<") || eat("-")); type(); kind = CHAN; }
    else if (eat("struct")) { eat("{"); items("}", this::field); kind = STRUCT; }
    else if (eat("func")) { balanced(); if (is("(")) balanced(); else if (!eol()) type(); }
    else if (eat("interface")) balanced();
    else if (eat(IDENT)) { if (eat(".")) next(); kind = TYPE_REF; }
    else { m.drop(); return; }
    m.done(kind.type);
  }
  private void field() {
    var m = b.mark(); boolean named = is(IDENT); next();
    if (!named || b.eof() || eol() || in(".;}") || is(STRING)) { m.rollbackTo(); node(FIELD, this::type); }
    else { m.done(FIELD.type); while (eat(",")) node(FIELD, this::next); type(); }
    eat(STRING);
  }
  private void expr() {
    var m = b.mark(); Kind kind = EXPR;
    if (eat(STRING)) kind = STRING_LIT;
    else if (is(IDENT) || is("[") || is("map") || is("struct")) { type(); if (is("{")) { value(); kind = COMPOSITE; } }
    else balanced();
    m.done((skip() ? EXPR : kind).type);
  }
  private void value() {
    if (!is("{")) expr(); else node(LITERAL_VALUE, () -> { next(); items("}", () -> node(ELEMENT, () -> { var key = b.mark(); value(); if (is(":")) { key.done(KEY.type); next(); value(); } else key.drop(); })); });
  }
  private void node(Kind kind, Runnable body) { var m = b.mark(); body.run(); m.done(kind.type); }
  private void items(String close, Runnable item) {
    while (!b.eof() && !eat(close)) { int start = b.getCurrentOffset(); item.run(); if (!eat(",") && !eat(";") && start == b.getCurrentOffset()) next(); }
  }
  private boolean skip() { boolean skipped = false; while (!b.eof() && !in(",;:)]}") && !eol()) { balanced(); skipped = true; } return skipped; }
  private void balanced() { int depth = 0; do { depth += in("([{") ? 1 : in(")]}") ? -1 : 0; next(); } while (depth > 0 && !b.eof()); }
  // Go ends a line after a name, a literal or a closing bracket: next() keeps where such a token ends.
  private boolean eol() { return myLineEnd >= 0 && b.getOriginalText().subSequence(myLineEnd, b.getCurrentOffset()).toString().contains("\n"); }
  private void next() { if (!b.eof()) myLineEnd = !is(OP) || in(")]}") ? b.getCurrentOffset() + b.getTokenText().length() : -1; b.advanceLexer(); }
  private boolean is(Object token) { return token instanceof Kind kind ? kind.type == b.getTokenType() : token.equals(b.getTokenText()); }
  private boolean in(String chars) { return is(OP) && chars.contains(b.getTokenText()); }
  private boolean eat(Object token) { if (!is(token)) return false; next(); return true; }
}
