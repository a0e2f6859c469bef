// Go plug-in stand-in: helpers of the Go PSI.
package com.selradex.psi.impl;

import com.intellij.psi.*;
import org.jetbrains.annotations.NotNull;

public class GoPsiImplUtil {
  // Nothing here reads a resolve's context, so the element is not recorded.
  @NotNull public static ResolveState createContextOnElement(@NotNull PsiElement element) { return ResolveState.initial(); }

  @NotNull public static String sanitizePackageName(@NotNull String importPath) {
    return importPath.substring(importPath.lastIndexOf('/') + 1).replaceAll("[^\\p{L}\\p{Nd}_]", "_");
  }
}
