package com.selradex.template;

import com.selradex.template.psi.*;
import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.*;
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.*;
import com.intellij.util.ArrayUtil;

import java.util.*;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public class GoTemplateTypes {
  private static final Map<IElementType, Function<ASTNode, PsiElement>> PSI = new HashMap<>();

  public static final IElementType IDENTIFIER = new IdentifierType(), TEXT = t("TEXT"), KEYWORD = t("KEYWORD"),
    LDOUBLE_BRACE = t("{{"), RDOUBLE_BRACE = t("}}"), DOT = t("."), PIPE = t("|"), LPAREN = t("("), RPAREN = t(")"),
    COMMA = t(","), DECLARE = t(":="), ASSIGN = t("="), VARIABLE = t("VARIABLE"), STRING = t("STRING"),
    CHAR = t("CHAR"), NUMBER = t("NUMBER"), ACTION = t("ACTION"), IF = t("IF_STATEMENT"),
    DEFINE = t("DEFINE_STATEMENT"), TEMPLATE = t("TEMPLATE_STATEMENT"), BREAK = t("BREAK_STATEMENT"),
    CONTINUE = t("CONTINUE_STATEMENT"), ASSIGNMENT = t("ASSIGNMENT"),
    STATEMENT_LIST = t("STATEMENT_LIST", GoTemplateStatementList::new),
    EMPTY_STATEMENT = t("EMPTY_STATEMENT", GoTemplateEmptyStatement::new),
    RANGE = t("RANGE_STATEMENT", GoTemplateRangeStatement::new),
    WITH = t("WITH_STATEMENT", GoTemplateWithStatement::new),
    BLOCK = t("BLOCK_STATEMENT", GoTemplateBlockStatement::new),
    PIPELINE = t("PIPELINE", GoTemplatePipeline::new),
    VAR_DECLARATION = t("VAR_DECLARATION", GoTemplateVarDeclaration::new),
    RANGE_VAR_DECLARATION = t("RANGE_VAR_DECLARATION", GoTemplateRangeVarDeclaration::new),
    VAR_DEFINITION = t("VAR_DEFINITION", GoTemplateVarDefinition::new),
    FIELD_CHAIN_EXPR = t("FIELD_CHAIN_EXPR", GoTemplateFieldChainExpr::new),
    LITERAL_EXPR = t("LITERAL_EXPR", GoTemplateLiteralExpr::new),
    PARENTHESES_EXPR = t("PARENTHESES_EXPR", GoTemplateParenthesesExpr::new),
    VARIABLE_EXPR = t("VARIABLE_EXPR", GoTemplateVariableExpr::new);

  // the statements whose {{end}} ends the scope of the variables declared in them
  public static final TokenSet CONTROLS = TokenSet.create(IF, RANGE, WITH, DEFINE, BLOCK);

  @NotNull
  public static PsiElement createElement(@NotNull ASTNode node) {
    return PSI.getOrDefault(node.getElementType(), ASTWrapperPsiElement::new).apply(node);
  }

  private static IElementType t(String name) {
    return new IElementType(name, GoTemplateLanguage.INSTANCE);
  }

  private static IElementType t(String name, Function<ASTNode, PsiElement> factory) {
    IElementType type = t(name);
    PSI.put(type, factory);
    return type;
  }

  private static class IdentifierType extends IElementType implements ILeafElementType {
    IdentifierType() {
      super("IDENTIFIER", GoTemplateLanguage.INSTANCE);
    }

    @NotNull
    @Override
    public ASTNode createLeafNode(@NotNull CharSequence text) {
      // a plain leaf reports only its own reference, not those contributed for IDENTIFIER
      return new LeafPsiElement(this, text) {
        @NotNull
        @Override
        public PsiReference[] getReferences() {
          return ReferenceProvidersRegistry.getReferencesFromProviders(this);
        }

        @Override
        public PsiReference getReference() {
          return ArrayUtil.getFirstElement(getReferences());
        }
      };
    }
  }
}
