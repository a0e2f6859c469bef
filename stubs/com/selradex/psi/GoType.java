// Stand-in.
package com.selradex.psi;

public class GoType extends GoPsiElement {}
