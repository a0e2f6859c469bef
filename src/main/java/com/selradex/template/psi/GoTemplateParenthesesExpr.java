/*
 * A parenthesized nested pipeline; its closing parenthesis may be missing.
 */
package com.selradex.template.psi;

public class GoTemplateParenthesesExpr extends GoTemplateExpression {
}
