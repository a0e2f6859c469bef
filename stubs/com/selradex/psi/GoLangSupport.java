// Stand-in for the Go language plug-in's extension point: which files may refer to Go declarations.
package com.selradex.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.PsiFile;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoLangSupport {
  boolean mayHaveReferencesToGo(@Nullable PsiFile psiFile);

  @NotNull
  Set<FileType> getFileTypesWithReferencesToGo();
}
