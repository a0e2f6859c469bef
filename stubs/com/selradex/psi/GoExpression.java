// Stand-in.
package com.selradex.psi;

public class GoExpression extends GoPsiElement {}
