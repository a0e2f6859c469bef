// Stand-in.
package com.selradex.psi;

public class GoKey extends GoPsiElement { public GoExpression getExpression() { return kid(GoExpression.class); } }
