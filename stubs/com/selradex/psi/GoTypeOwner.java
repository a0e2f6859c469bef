// Go plug-in stand-in: an element that has a Go type.
package com.selradex.psi;

import com.intellij.psi.ResolveState;
import org.jetbrains.annotations.Nullable;

public interface GoTypeOwner {
  @Nullable GoType getGoType(@Nullable ResolveState context);
}
