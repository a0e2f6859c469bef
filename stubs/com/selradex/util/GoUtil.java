// Stand-in.
package com.selradex.util;

import com.intellij.openapi.module.Module;
import com.intellij.psi.PsiFile;

public class GoUtil {
  // The core environment has no modules.
  public static Module module(PsiFile file) { return null; }
}
