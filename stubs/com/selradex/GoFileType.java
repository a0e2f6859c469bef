// Go plug-in stand-in: the file type of .go files.
package com.selradex;

import javax.swing.Icon;
import org.jetbrains.annotations.*;

public class GoFileType extends com.intellij.openapi.fileTypes.LanguageFileType {
  public static final GoFileType INSTANCE = new GoFileType();
  private GoFileType() { super(GoLanguage.INSTANCE); }
  @NotNull public String getName() { return "Go"; }
  @NotNull public String getDescription() { return "Go files"; }
  @NotNull public String getDefaultExtension() { return "go"; }
  @Nullable public Icon getIcon() { return null; }
}
