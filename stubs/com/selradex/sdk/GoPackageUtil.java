// Go plug-in stand-in: the source roots, and the packages under them.
package com.selradex.sdk;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.ResolveState;
import com.selradex.psi.impl.GoPackage;
import java.util.*;
import org.jetbrains.annotations.*;

public class GoPackageUtil {
  public static final Key<List<VirtualFile>> SOURCE_ROOTS = Key.create("go.source.roots");

  @NotNull public static List<VirtualFile> getSourceRoots(@NotNull Project project) {
    List<VirtualFile> roots = project.getUserData(SOURCE_ROOTS);
    return roots != null ? roots : Collections.emptyList();
  }

  @NotNull public static List<GoPackage> findByImportPath(@NotNull String importPath, @NotNull Project project, @Nullable Module module, @Nullable ResolveState context) {
    List<GoPackage> result = new ArrayList<>();
    for (VirtualFile root : getSourceRoots(project)) {
      VirtualFile dir = root.findFileByRelativePath(importPath);
      if (dir != null && dir.isDirectory()) result.add(new GoPackage(dir, project));
    }
    return result;
  }
}
