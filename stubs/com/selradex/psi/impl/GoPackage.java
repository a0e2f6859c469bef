// Stand-in.
package com.selradex.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.*;
import com.selradex.psi.GoFile;
import java.util.List;

public record GoPackage(VirtualFile dir, Project project) {
  public List<GoFile> files() { return com.intellij.util.containers.ContainerUtil.mapNotNull(dir.getChildren(), file -> "go".equals(file.getExtension()) && PsiManager.getInstance(project).findFile(file) instanceof GoFile go ? go : null); }
  static List<GoFile> of(PsiFile file) {
    var dir = file != null ? com.intellij.util.ObjectUtils.doIfNotNull(file.getOriginalFile().getVirtualFile(), VirtualFile::getParent) : null;
    return dir != null ? new GoPackage(dir, file.getProject()).files() : file instanceof GoFile go ? List.of(go) : List.of();
  }
}
