// Go plug-in stand-in: a type.
package com.selradex.psi;

public class GoType extends GoPsiElement {}
