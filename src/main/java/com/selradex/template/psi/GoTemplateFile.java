/*
 * Root PSI file the parser definition creates for Go templates. It uses GoTemplateLanguage and
 * always reports GoTemplateFileType.
 */
package com.selradex.template.psi;

import com.selradex.template.GoTemplateLanguage;
import com.selradex.template.file.GoTemplateFileType;
import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;

import org.jetbrains.annotations.NotNull;

public class GoTemplateFile extends PsiFileBase {
  public GoTemplateFile(FileViewProvider viewProvider) {
    super(viewProvider, GoTemplateLanguage.INSTANCE);
  }

  @NotNull
  @Override
  public FileType getFileType() {
    return GoTemplateFileType.INSTANCE;
  }
}
