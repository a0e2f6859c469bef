// Go plug-in stand-in: an element that has a Go type.
package com.selradex.psi;

public interface GoTypeOwner {
  GoType getGoType(com.intellij.psi.ResolveState context);
}
