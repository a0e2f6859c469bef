// Go plug-in stand-in.
package com.selradex.psi;

public class GoExpression extends GoPsiElement {}
