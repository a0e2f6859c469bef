// Stand-in.
package com.selradex.psi.impl;

import com.intellij.psi.*;

public class GoPsiImplUtil {
  /**
   * Ignores element, which the imitated class stores in the state.
   */
  public static ResolveState createContextOnElement(PsiElement element) { return ResolveState.initial(); }
  public static String sanitizePackageName(String importPath) { return importPath.substring(importPath.lastIndexOf('/') + 1).replaceAll("[^\\p{L}\\p{Nd}_]", "_"); }
}
