// Stand-in.
package com.selradex.psi;

public class GoTypeList extends GoType { public java.util.List<GoType> getTypeList() { return kids(GoType.class); } }
