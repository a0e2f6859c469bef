// Stand-in.
package com.selradex.psi;

public class GoLiteralValue extends GoPsiElement { public java.util.List<GoElement> getElementList() { return kids(GoElement.class); } }
