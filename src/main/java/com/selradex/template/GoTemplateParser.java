package com.selradex.template;

import com.intellij.lang.*;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import static com.selradex.template.GoTemplateTypes.*;

public class GoTemplateParser implements PsiParser {
  private static final Map<String, IElementType> STATEMENTS = Map.of("if", IF, "range", RANGE, "with", WITH,
    "define", DEFINE, "block", BLOCK, "template", TEMPLATE, "break", BREAK, "continue", CONTINUE);
  private static final TokenSet NAMED = TokenSet.create(DEFINE, BLOCK, TEMPLATE);
  private static final TokenSet NO_PIPELINE = TokenSet.create(DEFINE, TEMPLATE, BREAK, CONTINUE);
  private static final TokenSet LITERALS = TokenSet.create(DOT, IDENTIFIER, STRING, CHAR, NUMBER);

  @NotNull
  @Override
  public ASTNode parse(@NotNull IElementType root, @NotNull PsiBuilder b) {
    PsiBuilder.Marker file = b.mark();
    parseList(b, true);
    file.done(root);
    return b.getTreeBuilt();
  }

  // A nested list ends before its {{else}} or {{end}}; the file's list reports them as errors.
  private static void parseList(PsiBuilder b, boolean top) {
    PsiBuilder.Marker list = b.mark();
    // what an unclosed action leaves at the end still belongs to the file's one list
    if (top) list.setCustomEdgeTokenBinders(null, WhitespacesBinders.GREEDY_RIGHT_BINDER);
    while (!b.eof()) {
      if (b.getTokenType() != LDOUBLE_BRACE) {
        b.advanceLexer();
      }
      else if (!parseStatement(b)) {
        if (!top) break;
        PsiBuilder.Marker error = b.mark();
        b.advanceLexer();
        b.advanceLexer();
        close(b);
        error.error("Unexpected {{else}} or {{end}}");
      }
    }
    list.done(STATEMENT_LIST);
  }

  private static boolean parseStatement(PsiBuilder b) {
    PsiBuilder.Marker m = b.mark();
    boolean comment = b.rawLookup(1) == GoTemplateParserDefinition.COMMENT ||
                      b.rawLookup(1) == TokenType.WHITE_SPACE && b.rawLookup(2) == GoTemplateParserDefinition.COMMENT;
    b.advanceLexer();
    String keyword = b.getTokenType() == KEYWORD ? b.getTokenText() : "";
    IElementType type = comment ? EMPTY_STATEMENT : STATEMENTS.getOrDefault(keyword, ACTION);
    if (comment) {
      // an unterminated comment runs to the end and must stay in its statement
      m.setCustomEdgeTokenBinders(null, WhitespacesBinders.GREEDY_RIGHT_BINDER);
    }
    else if (!keyword.isEmpty() && type == ACTION) {
      // {{else}} or {{end}}: the enclosing statement takes it
      m.rollbackTo();
      return false;
    }
    else {
      if (type != ACTION) b.advanceLexer();
      if (NAMED.contains(type) && !consume(b, STRING)) b.error("Template name expected");
      if (b.getTokenType() != RDOUBLE_BRACE || !NO_PIPELINE.contains(type)) parsePipe(b, type == RANGE);
    }
    close(b);
    if (CONTROLS.contains(type)) parseBody(b);
    m.done(type);
    return true;
  }

  private static void parseBody(PsiBuilder b) {
    while (true) {
      parseList(b, false);
      if (b.eof()) {
        b.error("{{end}} expected");
        return;
      }
      b.advanceLexer();
      boolean end = "end".equals(b.getTokenText());
      b.advanceLexer();
      // {{else if p}} and {{else with p}}
      if (!end && (consume(b, KEYWORD) || b.getTokenType() != RDOUBLE_BRACE)) parsePipe(b, false);
      close(b);
      if (end) return;
    }
  }

  private static void close(PsiBuilder b) {
    if (b.getTokenType() != RDOUBLE_BRACE) {
      PsiBuilder.Marker error = b.mark();
      while (!b.eof() && b.getTokenType() != RDOUBLE_BRACE && b.getTokenType() != LDOUBLE_BRACE) b.advanceLexer();
      error.error("}} expected");
    }
    consume(b, RDOUBLE_BRACE);
  }

  // a pipeline, or variables declared or assigned from one
  private static void parsePipe(PsiBuilder b, boolean range) {
    IElementType op = b.lookAhead(1) == COMMA && b.lookAhead(2) == VARIABLE ? b.lookAhead(3) : b.lookAhead(1);
    if (b.getTokenType() != VARIABLE || op != DECLARE && op != ASSIGN) {
      parsePipeline(b);
      return;
    }
    PsiBuilder.Marker m = b.mark();
    do {
      PsiBuilder.Marker variable = b.mark();
      b.advanceLexer();
      variable.done(op == DECLARE ? VAR_DEFINITION : VARIABLE_EXPR);
    }
    while (consume(b, COMMA));
    b.advanceLexer();
    parsePipeline(b);
    m.done(op == ASSIGN ? ASSIGNMENT : range ? RANGE_VAR_DECLARATION : VAR_DECLARATION);
  }

  private static void parsePipeline(PsiBuilder b) {
    PsiBuilder.Marker m = b.mark();
    do {
      if (!parseOperand(b)) b.error("Expression expected");
      while (parseOperand(b));
    }
    while (consume(b, PIPE));
    m.done(PIPELINE);
  }

  private static boolean parseOperand(PsiBuilder b) {
    IElementType t = b.getTokenType();
    PsiBuilder.Marker m = b.mark();
    if (t == LPAREN) {
      b.advanceLexer();
      parsePipe(b, false);
      if (!consume(b, RPAREN)) b.error(") expected");
      m.done(PARENTHESES_EXPR);
    }
    else if (t == VARIABLE || LITERALS.contains(t)) {
      boolean field = t == DOT && b.rawLookup(1) == IDENTIFIER;
      b.advanceLexer();
      if (field) b.advanceLexer();
      m.done(field ? FIELD_CHAIN_EXPR : t == VARIABLE ? VARIABLE_EXPR : LITERAL_EXPR);
    }
    else {
      m.drop();
      return false;
    }
    // `.A.B` and `$x.A` chain only when nothing stands between the parts
    while (b.getTokenType() == DOT && b.rawLookup(1) == IDENTIFIER && b.rawLookup(-1) != TokenType.WHITE_SPACE) {
      m = m.precede();
      b.advanceLexer();
      b.advanceLexer();
      m.done(FIELD_CHAIN_EXPR);
    }
    return true;
  }

  private static boolean consume(PsiBuilder b, IElementType type) {
    if (b.getTokenType() != type) return false;
    b.advanceLexer();
    return true;
  }
}
