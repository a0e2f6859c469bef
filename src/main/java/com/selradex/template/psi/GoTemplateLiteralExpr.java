/*
 * A lone operand: `.`, a function name, a string, char or number.
 */
package com.selradex.template.psi;

public class GoTemplateLiteralExpr extends GoTemplateExpression implements GoTemplateLiteral {
}
