// Go plug-in stand-in: an expression.
package com.selradex.psi;

public class GoExpression extends GoPsiElement {}
