package com.selradex.template;

import com.selradex.template.psi.GoTemplateFile;
import com.intellij.lang.*;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.tree.*;

import org.jetbrains.annotations.NotNull;

public class GoTemplateParserDefinition implements ParserDefinition {
  public static final IElementType COMMENT = new IElementType("COMMENT", GoTemplateLanguage.INSTANCE);
  private static final IFileElementType FILE = new IFileElementType(GoTemplateLanguage.INSTANCE);

  @NotNull
  @Override
  public Lexer createLexer(Project project) {
    return new GoTemplateLexer();
  }

  @NotNull
  @Override
  public PsiParser createParser(Project project) {
    return new GoTemplateParser();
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
    return TokenSet.create(GoTemplateTypes.STRING);
  }

  @NotNull
  @Override
  public PsiElement createElement(@NotNull ASTNode node) {
    return GoTemplateTypes.createElement(node);
  }

  @NotNull
  @Override
  public PsiFile createFile(@NotNull FileViewProvider viewProvider) {
    return new GoTemplateFile(viewProvider);
  }
}
