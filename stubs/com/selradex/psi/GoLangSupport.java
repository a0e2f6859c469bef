// Go plug-in stand-in: the extension point that names the files which may refer to Go declarations.
package com.selradex.psi;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.PsiFile;
import java.util.Set;

public interface GoLangSupport {
  boolean mayHaveReferencesToGo(PsiFile psiFile);
  Set<FileType> getFileTypesWithReferencesToGo();
}
