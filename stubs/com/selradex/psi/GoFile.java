// Stand-in.
package com.selradex.psi;

import com.intellij.openapi.vfs.VfsUtilCore;

import com.selradex.GoFileType;

public class GoFile extends com.intellij.extapi.psi.PsiFileBase {
  public GoFile(com.intellij.psi.FileViewProvider provider) { super(provider, GoFileType.LANGUAGE); }
  public GoFileType getFileType() { return GoFileType.INSTANCE; }
  /**
   * Ignores vendoring, which the imitated class uses for vendor directories.
   */
  public String getImportPath(boolean vendoring) {
    var dir = getOriginalFile().getVirtualFile();
    if (dir == null || (dir = dir.getParent()) == null) return null;
    for (var root : com.selradex.sdk.GoPackageUtil.SOURCE_ROOTS.get(getProject(), java.util.List.of())) if (VfsUtilCore.isAncestor(root, dir, false)) return VfsUtilCore.getRelativePath(dir, root);
    return null;
  }
}
