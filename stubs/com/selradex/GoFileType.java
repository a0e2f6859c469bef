// Go plug-in stand-in.
package com.selradex;

public class GoFileType extends com.intellij.openapi.fileTypes.LanguageFileType {
  public static final GoFileType INSTANCE = new GoFileType();
  private GoFileType() { super(GoLanguage.INSTANCE); }
  public String getName() { return "Go"; }
  public String getDescription() { return "Go files"; }
  public String getDefaultExtension() { return "go"; }
  public javax.swing.Icon getIcon() { return null; }
}
