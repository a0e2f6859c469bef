// Stand-in.
package com.selradex.psi;

public interface GoTypeOwner { GoType getGoType(com.intellij.psi.ResolveState context); }
