// Stand-in.
package com.selradex.psi;

public class GoChannelType extends GoType { public GoType getType() { return kid(GoType.class); } }
