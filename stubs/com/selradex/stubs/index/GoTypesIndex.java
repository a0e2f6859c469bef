// Stand-in.
package com.selradex.stubs.index;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.stubs.*;
import com.selradex.psi.*;
import java.util.*;

public class GoTypesIndex {
  public static final StubIndexKey<String, GoTypeSpec> KEY = StubIndexKey.createIndexKey("go.type.name");
  /**
   * Scans every source root instead of querying the stub index, and ignores filter, which the
   * imitated class passes to the index.
   */
  public static List<GoTypeSpec> find(String name, Project project, com.intellij.psi.search.GlobalSearchScope scope, com.intellij.util.indexing.IdFilter filter) {
    return com.intellij.util.containers.ContainerUtil.filter(allTypeSpecs(project), spec -> name.equals(spec.getName()) && (scope == null || scope.contains(spec.getContainingFile().getVirtualFile())));
  }
  public static List<GoTypeSpec> allTypeSpecs(Project project) {
    List<GoTypeSpec> result = new ArrayList<>();
    for (var root : com.selradex.sdk.GoPackageUtil.SOURCE_ROOTS.get(project, List.of())) VfsUtilCore.iterateChildrenRecursively(root, VirtualFile::isDirectory, dir -> {
      for (var file : new com.selradex.psi.impl.GoPackage(dir, project).files()) result.addAll(com.intellij.psi.util.PsiTreeUtil.findChildrenOfType(file, GoTypeSpec.class));
      return true;
    });
    return result;
  }
}
