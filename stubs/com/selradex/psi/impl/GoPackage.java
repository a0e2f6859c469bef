// Go plug-in stand-in: a package, the Go files of one folder.
package com.selradex.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.*;
import com.selradex.psi.GoFile;
import java.util.*;
import org.jetbrains.annotations.*;

public class GoPackage {
  private final VirtualFile myDir;
  private final Project myProject;

  public GoPackage(@NotNull VirtualFile dir, @NotNull Project project) { myDir = dir; myProject = project; }

  @NotNull public List<GoFile> files() {
    List<GoFile> result = new ArrayList<>();
    for (VirtualFile file : myDir.getChildren()) {
      PsiFile psi = "go".equals(file.getExtension()) ? PsiManager.getInstance(myProject).findFile(file) : null;
      if (psi instanceof GoFile) result.add((GoFile)psi);
    }
    return result;
  }

  // A file with no folder, such as one made from text, is a package of its own.
  static List<GoFile> of(@Nullable PsiFile file) {
    VirtualFile dir = file != null && file.getOriginalFile().getVirtualFile() != null ? file.getOriginalFile().getVirtualFile().getParent() : null;
    if (dir != null) return new GoPackage(dir, file.getProject()).files();
    return file instanceof GoFile ? Collections.singletonList((GoFile)file) : Collections.emptyList();
  }
}
