// Stand-in.
package com.selradex.vendor;

import com.intellij.openapi.module.Module;

public class GoVendoringUtil {
  public static boolean isVendoringEnabled(Module module) { return module != null; }
}
