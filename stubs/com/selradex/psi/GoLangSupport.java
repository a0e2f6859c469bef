// Stand-in.
package com.selradex.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.PsiFile;
import java.util.Set;

public interface GoLangSupport {
  boolean mayHaveReferencesToGo(PsiFile psiFile);
  Set<FileType> getFileTypesWithReferencesToGo();
}
