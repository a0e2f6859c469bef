// Stand-in.
package com.selradex.sdk;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.selradex.psi.impl.GoPackage;
import java.util.List;

public class GoPackageUtil {
  public static final com.intellij.openapi.util.Key<List<VirtualFile>> SOURCE_ROOTS = com.intellij.openapi.util.Key.create("go.source.roots");
  /**
   * Ignores module and context, which the imitated class uses to scope the lookup.
   */
  public static List<GoPackage> findByImportPath(String importPath, Project project, com.intellij.openapi.module.Module module, com.intellij.psi.ResolveState context) {
    return com.intellij.util.containers.ContainerUtil.mapNotNull(SOURCE_ROOTS.get(project, List.of()), root -> {
      var dir = root.findFileByRelativePath(importPath);
      return dir != null && dir.isDirectory() ? new GoPackage(dir, project) : null;
    });
  }
}
