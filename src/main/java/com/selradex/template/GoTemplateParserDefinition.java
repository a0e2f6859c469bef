/*
 * Turns Go template text into a PSI tree. TemplateLexer, wrapped by FlexAdapter, switches between
 * a text state and an action state inside `{{ }}`. parse puts one STATEMENT_LIST under the file
 * node, and parseList makes each `{{ }}` a statement, recursing into control bodies up to their
 * `{{end}}`. parsePipe and parseOperand build the declarations, pipelines and expressions inside
 * each action. createElement then maps each composite node to the PSI class its Type supplies.
 */
package com.selradex.template;

import com.selradex.template.psi.*;
import com.intellij.lang.*;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.lexer.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.tree.*;

import java.util.Map;
import java.util.regex.*;

import org.jetbrains.annotations.NotNull;

import static com.intellij.lang.PsiBuilderUtil.*;
import static com.selradex.template.GoTemplateTypes.*;

public class GoTemplateParserDefinition implements ParserDefinition, PsiParser {
  public static final IElementType COMMENT = new IElementType("COMMENT", GoTemplateLanguage.INSTANCE);
  private static final IFileElementType FILE = new IFileElementType(GoTemplateLanguage.INSTANCE);
  /**
   * Text state: an opening brace takes the trim dash only before whitespace, so `{{-3}}` opens
   * with a plain `{{`. Any other text runs up to the next `{{` or to the end.
   */
  private static final Pattern TEXT_OR_OPEN = Pattern.compile("(?s)(\\{\\{(?:-(?=\\s))?)|.+?(?=\\{\\{)|.+");
  // a word after a dot is a field, not a keyword
  private static final Pattern TOKEN = Pattern.compile(
    "(?sU)(\\{\\{(?:-(?=\\s))?)|(-?}})|(\\s+)|(/\\*.*?(?:\\*/|\\z))|(\"(?:\\\\.|[^\"\\\\\\n])*+\"?|`[^`]*`?)|" +
    "('(?:\\\\.|[^'\\\\\\n])*+'?|[-+]?\\.?\\d(?:[eEpP][-+]|[\\w.])*+)|(\\$\\w*)|" +
    "((?<!\\.)(?:if|else|end|range|with|define|block|template|break|continue)\\b)|(\\w+)|(:=)|(\\.)|(\\|)|(\\()|(\\))|(,)|(=)|(.)");
  /**
   * Indexed by TOKEN's group number minus one, so the order must match the pattern. The sixth
   * group's char literals and numbers, such as `'a'` and `-1.5e+3`, both give NUMBER.
   */
  private static final IElementType[] TOKENS = {LDOUBLE_BRACE, RDOUBLE_BRACE, TokenType.WHITE_SPACE, COMMENT, STRING, NUMBER,
    VARIABLE, KEYWORD, IDENTIFIER, DECLARE, DOT, PIPE, LPAREN, RPAREN, COMMA, ASSIGN, TokenType.BAD_CHARACTER};
  /**
   * The empty key is an action with no keyword. Else and end are absent, so their null marks where
   * a body ends.
   */
  private static final Map<String, IElementType> STATEMENTS = Map.of("", ACTION, "if", IF, "range", RANGE, "with", WITH,
    "define", DEFINE, "block", BLOCK, "template", ACTION, "break", ACTION, "continue", ACTION);
  private static final TokenSet OPERANDS = TokenSet.create(VARIABLE, DOT, IDENTIFIER, STRING, NUMBER);

  @NotNull
  @Override
  public Lexer createLexer(Project project) {
    return new FlexAdapter(new TemplateLexer());
  }

  @NotNull
  @Override
  public PsiParser createParser(Project project) {
    return this;
  }

  @NotNull
  @Override
  public IFileElementType getFileNodeType() {
    return FILE;
  }

  @NotNull
  @Override
  public TokenSet getCommentTokens() {
    return TokenSet.create(COMMENT);
  }

  @NotNull
  @Override
  public TokenSet getStringLiteralElements() {
    return TokenSet.create(STRING);
  }

  @NotNull
  @Override
  public PsiElement createElement(ASTNode node) {
    // Only composite nodes arrive here, and the parser marks each of them with a GoTemplateTypes
    // Type.
    return GoTemplateElement.create(node, ((Type)node.getElementType()).myPsi);
  }

  @NotNull
  @Override
  public PsiFile createFile(FileViewProvider viewProvider) {
    return new GoTemplateFile(viewProvider);
  }

  @NotNull
  @Override
  public ASTNode parse(IElementType root, PsiBuilder b) {
    Marker file = b.mark();
    parseList(b, true);
    file.done(root);
    return b.getTreeBuilt();
  }

  // a body ends at its {{else}} or {{end}}
  private static void parseList(PsiBuilder b, boolean top) {
    Marker list = b.mark();
    // the file has one child
    if (top) list.setCustomEdgeTokenBinders(null, WhitespacesBinders.GREEDY_RIGHT_BINDER);
    while (!b.eof()) {
      Marker m = b.mark();
      boolean comment = b.rawLookup(b.rawLookup(1) == TokenType.WHITE_SPACE ? 2 : 1) == COMMENT;
      if (!expect(b, LDOUBLE_BRACE)) {
        b.advanceLexer();
        m.drop();
        continue;
      }
      String k = b.getTokenType() == KEYWORD ? b.getTokenText() : "";
      IElementType type = comment ? EMPTY_STATEMENT : STATEMENTS.get(k);
      // An else or end closes a nested body, so roll back and let the caller reread its `{{`. At
      // top level it becomes an ACTION instead.
      if (type == null && !top) {
        m.rollbackTo();
        break;
      }
      // an unclosed comment stays in its statement
      if (comment) m.setCustomEdgeTokenBinders(null, WhitespacesBinders.GREEDY_RIGHT_BINDER);
      else {
        if (!k.isEmpty()) b.advanceLexer();
        if (k.matches("define|block|template")) expect(b, STRING);
        if (type != null) parsePipe(b, type == RANGE);
      }
      close(b);
      // `{{if .a}}x{{else}}y{{end}}` yields one IF node holding its header, both body lists and
      // the else and end tokens. Without an `{{end}}`, the statement runs to the end of the file.
      for (boolean end = !CONTROLS.contains(type); !end; close(b)) {
        parseList(b, false);
        if (b.eof()) break;
        b.advanceLexer();
        end = "end".equals(b.getTokenText());
        b.advanceLexer();
        // Skips the if or with in `{{else if .b}}` to read its pipe; a plain `{{else}}` has none.
        if (!end && (expect(b, KEYWORD) || b.getTokenType() != RDOUBLE_BRACE)) parsePipe(b, false);
      }
      m.done(type == null ? ACTION : type);
    }
    list.done(STATEMENT_LIST);
  }

  /**
   * Skips leftovers through `}}` but stops at a new `{{`, so `{{if .x {{end}}` still closes the
   * if.
   */
  private static void close(PsiBuilder b) {
    while (!b.eof() && !expect(b, RDOUBLE_BRACE) && b.getTokenType() != LDOUBLE_BRACE) b.advanceLexer();
  }

  private static void parsePipe(PsiBuilder b, boolean range) {
    // In `$k, $v := .M` the operator sits at lookahead 3.
    IElementType op = b.lookAhead(b.lookAhead(1) == COMMA && b.lookAhead(2) == VARIABLE ? 3 : 1);
    boolean declaration = b.getTokenType() == VARIABLE && (op == DECLARE || op == ASSIGN);
    Marker m = b.mark();
    if (declaration) {
      do {
        Marker variable = b.mark();
        b.advanceLexer();
        // With `=` the names assign to earlier variables, so they become references, not
        // definitions.
        variable.done(op == DECLARE ? VAR_DEFINITION : VARIABLE_EXPR);
      }
      while (expect(b, COMMA));
      b.advanceLexer();
    }
    Marker pipeline = b.mark();
    while (parseOperand(b) || expect(b, PIPE));
    pipeline.done(PIPELINE);
    if (declaration && op == DECLARE) m.done(range ? RANGE_VAR_DECLARATION : VAR_DECLARATION);
    else m.drop();
  }

  private static boolean parseOperand(PsiBuilder b) {
    IElementType t = b.getTokenType();
    Marker m = b.mark();
    if (t == LPAREN) {
      b.advanceLexer();
      parsePipe(b, false);
      expect(b, RPAREN);
      m.done(PARENTHESES_EXPR);
    }
    else if (t == DOT && b.rawLookup(1) == IDENTIFIER) {
      // rawLookup demands the name right after the dot, so `. Name` is parsed as two operands.
      advance(b, 2);
      m.done(FIELD_CHAIN_EXPR);
    }
    else if (OPERANDS.contains(t)) {
      b.advanceLexer();
      m.done(t == VARIABLE ? VARIABLE_EXPR : LITERAL_EXPR);
    }
    else {
      m.drop();
      return false;
    }
    // `.A.B` and `$x.A` chain only with nothing between
    while (b.getTokenType() == DOT && b.rawLookup(1) == IDENTIFIER && b.rawLookup(-1) != TokenType.WHITE_SPACE) {
      // `$x.A.B` nests as chain(chain($x, A), B).
      m = m.precede();
      advance(b, 2);
      m.done(FIELD_CHAIN_EXPR);
    }
    return true;
  }

  private static class TemplateLexer implements FlexLexer {
    private Matcher myMatcher;
    private int myEnd, myState;

    @Override
    public void reset(CharSequence buffer, int start, int end, int state) {
      // Transparent bounds let the keyword lookbehind see past the region start. advance moves
      // that start to each token, so without them `.if` would lex as a keyword instead of a field.
      myMatcher = TOKEN.matcher(buffer).region(start, end).useTransparentBounds(true);
      myEnd = start;
      myState = state;
    }

    @Override
    public IElementType advance() {
      // State 0 uses TEXT_OR_OPEN and any other state uses TOKEN, anchored at myEnd. Both patterns
      // match any nonempty rest, so null means the input is spent.
      if (!myMatcher.usePattern(myState == 0 ? TEXT_OR_OPEN : TOKEN).region(myEnd, myMatcher.regionEnd()).lookingAt()) return null;
      int group = 1;
      while (group <= myMatcher.groupCount() && myMatcher.start(group) < 0) group++;
      myEnd = myMatcher.end();
      // An opening brace enters state 1. A `}}` or a text run, which is group 2 in either pattern,
      // gives state 0.
      if (group < 3) myState = 2 - group;
      return group > myMatcher.groupCount() ? TEXT : TOKENS[group - 1];
    }

    @Override
    public void yybegin(int state) {
      myState = state;
    }

    @Override
    public int yystate() {
      return myState;
    }

    @Override
    public int getTokenStart() {
      return myMatcher.regionStart();
    }

    @Override
    public int getTokenEnd() {
      return myEnd;
    }
  }
}
