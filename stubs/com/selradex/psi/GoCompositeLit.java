// Stand-in.
package com.selradex.psi;

public class GoCompositeLit extends GoExpression { public GoLiteralValue getLiteralValue() { return kid(GoLiteralValue.class); } }
