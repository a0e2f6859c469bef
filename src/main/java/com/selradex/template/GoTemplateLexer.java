package com.selradex.template;

import com.intellij.lexer.LexerBase;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import static com.selradex.template.GoTemplateTypes.*;

public class GoTemplateLexer extends LexerBase {
  // One group per token type of TYPES; a word right after a dot is a field name, never a keyword.
  private static final Pattern TOKEN = Pattern.compile(
    "(\\{\\{(?:-(?=\\s))?)|(-?}})|(\\s+)|(/\\*[\\s\\S]*?(?:\\*/|\\z))|(\"(?:\\\\.|[^\"\\\\\\n])*+\"?|`[^`]*`?)|" +
    "('(?:\\\\.|[^'\\\\\\n])*+'?)|([-+]?\\.?\\d(?:[eEpP][-+]|[\\w.])*+)|(\\$\\w*)|" +
    "((?<!\\.)(?:if|else|end|range|with|define|block|template|break|continue)\\b)|(\\w+)|(:=)|(\\.)|(\\|)|(\\()|(\\))|(,)|(=)|(.)",
    Pattern.UNICODE_CHARACTER_CLASS | Pattern.DOTALL);
  private static final IElementType[] TYPES = {LDOUBLE_BRACE, RDOUBLE_BRACE, TokenType.WHITE_SPACE,
    GoTemplateParserDefinition.COMMENT, STRING, CHAR, NUMBER, VARIABLE, KEYWORD, IDENTIFIER, DECLARE, DOT, PIPE,
    LPAREN, RPAREN, COMMA, ASSIGN, TokenType.BAD_CHARACTER};
  private CharSequence myBuffer;
  private Matcher myMatcher;
  private int myStart;
  private int myPos;
  private int myEnd;
  // 1 inside an action; myTokenState is the state the current token started in
  private int myState;
  private int myTokenState;
  private IElementType myType;

  @Override
  public void start(@NotNull CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myMatcher = TOKEN.matcher(buffer).useTransparentBounds(true);
    myPos = startOffset;
    myEnd = endOffset;
    myState = initialState;
    advance();
  }

  @Override
  public void advance() {
    myStart = myPos;
    myTokenState = myState;
    myType = null;
    if (myPos == myEnd) return;
    if (myState == 0 && !StringUtil.startsWith(myBuffer, myPos, "{{")) {
      int next = StringUtil.indexOf(myBuffer, "{{", myPos, myEnd);
      myPos = next < 0 ? myEnd : next;
      myType = TEXT;
      return;
    }
    myMatcher.region(myPos, myEnd).lookingAt();
    int group = 1;
    while (myMatcher.start(group) < 0) group++;
    myPos = myMatcher.end();
    myType = TYPES[group - 1];
    if (group < 3) myState = group == 1 ? 1 : 0;
  }

  @Override
  public int getState() {
    return myTokenState;
  }

  @Override
  public IElementType getTokenType() {
    return myType;
  }

  @Override
  public int getTokenStart() {
    return myStart;
  }

  @Override
  public int getTokenEnd() {
    return myPos;
  }

  @NotNull
  @Override
  public CharSequence getBufferSequence() {
    return myBuffer;
  }

  @Override
  public int getBufferEnd() {
    return myEnd;
  }
}
