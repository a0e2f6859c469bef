// Go plug-in stand-in: the parser definition of Go files, with a hand-written lexer.
package com.selradex;

import com.intellij.lang.*;
import com.intellij.lexer.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.tree.*;
import com.selradex.psi.GoFile;
import java.util.function.IntPredicate;
import org.jetbrains.annotations.NotNull;

public class GoParserDefinition implements ParserDefinition {
  public static final IElementType IDENT = token("IDENT"), KEYWORD = token("KEYWORD"), STRING = token("STRING"),
    CHAR = token("CHAR"), NUMBER = token("NUMBER"), COMMENT = token("COMMENT"), OP = token("OP");
  private static final IFileElementType FILE = new IFileElementType(GoLanguage.INSTANCE);
  private static final String KEYWORDS = " break case chan const continue default defer else fallthrough for func go goto if import" +
                                         " interface map package range return select struct switch type var ";

  private static IElementType token(String name) { return new IElementType(name, GoLanguage.INSTANCE); }
  @NotNull public Lexer createLexer(Project project) { return new GoLexer(); }
  @NotNull public PsiParser createParser(Project project) { return new GoParser(); }
  @NotNull public IFileElementType getFileNodeType() { return FILE; }
  @NotNull public TokenSet getCommentTokens() { return TokenSet.create(COMMENT); }
  @NotNull public TokenSet getStringLiteralElements() { return TokenSet.create(STRING); }
  @NotNull public PsiElement createElement(ASTNode node) { return ((GoParser.Node)node.getElementType()).myFactory.apply(node); }
  @NotNull public PsiFile createFile(FileViewProvider provider) { return new GoFile(provider); }

  private static class GoLexer extends LexerBase {
    private CharSequence myBuffer;
    private int myStart, myEnd, myBufferEnd;
    private IElementType myType;

    public void start(@NotNull CharSequence buffer, int start, int end, int state) { myBuffer = buffer; myEnd = start; myBufferEnd = end; advance(); }
    public int getState() { return 0; }
    public IElementType getTokenType() { return myType; }
    public int getTokenStart() { return myStart; }
    public int getTokenEnd() { return myEnd; }
    @NotNull public CharSequence getBufferSequence() { return myBuffer; }
    public int getBufferEnd() { return myBufferEnd; }
    public void advance() { myStart = myEnd; myType = myStart < myBufferEnd ? scan(myBuffer.charAt(myEnd++)) : null; }

    private IElementType scan(char c) {
      if (Character.isWhitespace(c)) return skip(Character::isWhitespace, TokenType.WHITE_SPACE);
      if (c == '/' && at('/')) return skip(ch -> ch != '\n', COMMENT);
      if (c == '/' && at('*')) return close('/', skip(ch -> ch != '/' || myBuffer.charAt(myEnd - 1) != '*' || myEnd - myStart < 3, COMMENT));
      if (Character.isLetter(c) || c == '_') {
        skip(ch -> Character.isLetterOrDigit(ch) || ch == '_', null);
        return KEYWORDS.contains(" " + myBuffer.subSequence(myStart, myEnd) + " ") ? KEYWORD : IDENT;
      }
      if (Character.isDigit(c)) return skip(ch -> Character.isLetterOrDigit(ch) || ch == '.', NUMBER);
      if (c == '`') return close(c, skip(ch -> ch != '`', STRING));
      if (c != '"' && c != '\'') return OP;
      while (myEnd < myBufferEnd && !at(c) && !at('\n')) myEnd += at('\\') ? 2 : 1;
      myEnd = Math.min(myEnd, myBufferEnd);
      return close(c, c == '"' ? STRING : CHAR);
    }

    private boolean at(char c) { return myEnd < myBufferEnd && myBuffer.charAt(myEnd) == c; }
    private IElementType close(char c, IElementType type) { if (at(c)) myEnd++; return type; }
    private IElementType skip(IntPredicate part, IElementType type) {
      while (myEnd < myBufferEnd && part.test(myBuffer.charAt(myEnd))) myEnd++;
      return type;
    }
  }
}
