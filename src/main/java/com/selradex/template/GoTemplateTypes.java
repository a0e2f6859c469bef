/*
 * Defines the Go template token and node types, each a Type carrying a supplier of its PSI class.
 * The parser definition lexes with these types, marks nodes with them and calls the supplier
 * through createElement. CONTROLS tells parseList which statements own a body up to their
 * `{{end}}`.
 */
package com.selradex.template;

import com.selradex.template.psi.*;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiReference;
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.tree.*;

import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class GoTemplateTypes {
  /**
   * Nodes given a supplier, such as RANGE, get their own PSI class. IF, DEFINE, ACTION and all
   * tokens fall back to GoTemplateElement.
   */
  public static final IElementType IDENTIFIER = t("IDENTIFIER"), TEXT = t("TEXT"), KEYWORD = t("KEYWORD"), LDOUBLE_BRACE = t("{{"),
    RDOUBLE_BRACE = t("}}"), DOT = t("."), PIPE = t("|"), LPAREN = t("("), RPAREN = t(")"), COMMA = t(","), DECLARE = t(":="),
    ASSIGN = t("="), VARIABLE = t("VARIABLE"), STRING = t("STRING"), NUMBER = t("NUMBER"), ACTION = t("ACTION"), IF = t("IF"),
    DEFINE = t("DEFINE"), STATEMENT_LIST = t("STATEMENT_LIST", GoTemplateStatementList::new),
    EMPTY_STATEMENT = t("EMPTY", GoTemplateEmptyStatement::new), RANGE = t("RANGE", GoTemplateRangeStatement::new),
    WITH = t("WITH", GoTemplateWithStatement::new), BLOCK = t("BLOCK", GoTemplateBlockStatement::new),
    PIPELINE = t("PIPELINE", GoTemplatePipeline::new), VAR_DECLARATION = t("VAR_DECLARATION", GoTemplateVarDeclaration::new),
    RANGE_VAR_DECLARATION = t("RANGE_VAR_DECLARATION", GoTemplateRangeVarDeclaration::new),
    VAR_DEFINITION = t("VAR_DEFINITION", GoTemplateVarDefinition::new),
    FIELD_CHAIN_EXPR = t("FIELD_CHAIN_EXPR", GoTemplateFieldChainExpr::new),
    LITERAL_EXPR = t("LITERAL_EXPR", GoTemplateLiteralExpr::new),
    PARENTHESES_EXPR = t("PARENTHESES_EXPR", GoTemplateParenthesesExpr::new),
    VARIABLE_EXPR = t("VARIABLE_EXPR", GoTemplateVariableExpr::new);
  // a statement's {{end}} ends its variables' scope
  public static final TokenSet CONTROLS = TokenSet.create(IF, RANGE, WITH, DEFINE, BLOCK);

  private static IElementType t(String name) {
    return t(name, GoTemplateElement::new);
  }

  private static IElementType t(String name, Supplier<GoTemplateElement> psi) {
    return new Type(name, psi);
  }

  /**
   * Implements ILeafElementType so each token leaf of these types is built through createLeafNode.
   * The supplier serves only composite nodes, through createElement.
   */
  static class Type extends IElementType implements ILeafElementType {
    final Supplier<GoTemplateElement> myPsi;

    Type(String name, Supplier<GoTemplateElement> psi) {
      super(name, GoTemplateLanguage.INSTANCE);
      myPsi = psi;
    }

    @NotNull
    @Override
    public ASTNode createLeafNode(CharSequence text) {
      // a plain leaf would report only its own reference
      return this != IDENTIFIER ? new LeafPsiElement(this, text) : new LeafPsiElement(this, text) {
        @NotNull
        @Override
        public PsiReference[] getReferences() {
          return ReferenceProvidersRegistry.getReferencesFromProviders(this);
        }
      };
    }
  }
}
