// Stand-in.
package com.selradex.psi;

public class GoArrayOrSliceType extends GoType { public GoType getType() { return kid(GoType.class); } }
