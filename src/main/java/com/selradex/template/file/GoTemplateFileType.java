/*
 * Singleton file type for Go templates, tying GoTemplateLanguage to a display name, description
 * and default extension.
 */
package com.selradex.template.file;

import com.selradex.template.GoTemplateLanguage;
import com.intellij.openapi.fileTypes.LanguageFileType;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class GoTemplateFileType extends LanguageFileType {
  public static final GoTemplateFileType INSTANCE = new GoTemplateFileType();

  private GoTemplateFileType() {
    super(GoTemplateLanguage.INSTANCE);
  }

  @NotNull
  @Override
  public String getName() {
    return "Go Template";
  }

  @NotNull
  @Override
  public String getDescription() {
    return "Go template";
  }

  @NotNull
  @Override
  public String getDefaultExtension() {
    // This is only the default for new files; which extensions open as this type comes from its
    // registration.
    return "gohtml";
  }

  @Override
  public Icon getIcon() {
    return null;
  }
}
