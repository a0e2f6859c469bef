// Go plug-in stand-in.
package com.selradex.psi;

import com.selradex.*;

public class GoFile extends com.intellij.extapi.psi.PsiFileBase {
  public GoFile(com.intellij.psi.FileViewProvider provider) { super(provider, GoLanguage.INSTANCE); }
  public GoFileType getFileType() { return GoFileType.INSTANCE; }

  // The innermost source root wins.
  public String getImportPath(boolean vendoring) {
    var file = getOriginalFile().getVirtualFile();
    String result = null;
    for (var root : com.selradex.sdk.GoPackageUtil.SOURCE_ROOTS.get(getProject(), java.util.List.of())) {
      String path = file != null && file.getParent() != null ? com.intellij.openapi.vfs.VfsUtilCore.getRelativePath(file.getParent(), root, '/') : null;
      if (path != null && (result == null || path.length() < result.length())) result = path;
    }
    return result;
  }
}
