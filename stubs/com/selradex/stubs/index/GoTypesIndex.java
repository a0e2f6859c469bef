// Go plug-in stand-in: the index of type specs by name, read from the source roots.
package com.selradex.stubs.index;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndexKey;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.indexing.IdFilter;
import com.selradex.psi.*;
import com.selradex.psi.impl.GoPackage;
import com.selradex.sdk.GoPackageUtil;
import java.util.*;
import org.jetbrains.annotations.*;

public class GoTypesIndex {
  public static final StubIndexKey<String, GoTypeSpec> KEY = StubIndexKey.createIndexKey("go.type.name");

  @NotNull public static List<GoTypeSpec> find(@NotNull String name, @NotNull Project project, @Nullable GlobalSearchScope scope, @Nullable IdFilter filter) {
    List<GoTypeSpec> result = allTypeSpecs(project);
    result.removeIf(spec -> !name.equals(spec.getName()) || scope != null && !scope.contains(spec.getContainingFile().getVirtualFile()));
    return result;
  }

  @NotNull public static List<GoTypeSpec> allTypeSpecs(@NotNull Project project) {
    List<GoTypeSpec> result = new ArrayList<>();
    for (VirtualFile root : GoPackageUtil.getSourceRoots(project)) {
      VfsUtilCore.iterateChildrenRecursively(root, null, dir -> {
        if (dir.isDirectory()) for (GoFile file : new GoPackage(dir, project).files()) result.addAll(PsiTreeUtil.findChildrenOfType(file, GoTypeSpec.class));
        return true;
      });
    }
    return result;
  }
}
