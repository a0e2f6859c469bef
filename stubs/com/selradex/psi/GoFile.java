// Go plug-in stand-in: a Go file.
package com.selradex.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.FileViewProvider;
import com.selradex.*;
import com.selradex.sdk.GoPackageUtil;
import org.jetbrains.annotations.*;

public class GoFile extends com.intellij.extapi.psi.PsiFileBase {
  public GoFile(@NotNull FileViewProvider provider) { super(provider, GoLanguage.INSTANCE); }
  @NotNull public FileType getFileType() { return GoFileType.INSTANCE; }

  // The folder relative to the innermost source root that holds it.
  @Nullable public String getImportPath(boolean vendoring) {
    VirtualFile file = getOriginalFile().getVirtualFile(), dir = file != null ? file.getParent() : null;
    String result = null;
    for (VirtualFile root : GoPackageUtil.getSourceRoots(getProject())) {
      String path = dir != null ? VfsUtilCore.getRelativePath(dir, root, '/') : null;
      if (path != null && (result == null || path.length() < result.length())) result = path;
    }
    return result;
  }
}
