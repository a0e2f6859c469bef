/*
 * Tells Go support which files may reference Go code: any file whose view provider includes the
 * template language, plus a fixed set of file types.
 */
package com.selradex.template;

import com.selradex.psi.GoLangSupport;
import com.selradex.template.file.GoTemplateFileType;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.StdFileTypes;
import com.intellij.psi.PsiFile;
import com.intellij.util.containers.ContainerUtil;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoTemplateGoLangSupport implements GoLangSupport {
  /**
   * The holder interface builds the set of template and HTML file types on first use, and each
   * call returns that same instance.
   */
  private interface Lazy {
    Set<FileType> fileTypesWithGoReferences = ContainerUtil.newHashSet(GoTemplateFileType.INSTANCE, StdFileTypes.HTML);
  }

  @Override
  public boolean mayHaveReferencesToGo(@Nullable PsiFile psiFile) {
    return psiFile != null && psiFile.getViewProvider().getLanguages().contains(GoTemplateLanguage.INSTANCE);
  }

  @NotNull
  @Override
  public Set<FileType> getFileTypesWithReferencesToGo() {
    return Lazy.fileTypesWithGoReferences;
  }
}
