// Stand-in.
package com.selradex.psi;

public class GoElement extends GoPsiElement { public GoKey getKey() { return kid(GoKey.class); } }
