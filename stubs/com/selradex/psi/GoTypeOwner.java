// Go plug-in stand-in.
package com.selradex.psi;

public interface GoTypeOwner { GoType getGoType(com.intellij.psi.ResolveState context); }
