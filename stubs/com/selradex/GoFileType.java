// Stand-in.
package com.selradex;

public class GoFileType extends com.intellij.openapi.fileTypes.LanguageFileType {
  public static final com.intellij.lang.Language LANGUAGE = new com.intellij.lang.Language("go") {};
  public static final GoFileType INSTANCE = new GoFileType();
  private GoFileType() { super(LANGUAGE); }
  public String getName() { return "Go"; }
  public String getDescription() { return "Go files"; }
  public String getDefaultExtension() { return "go"; }
  /**
   * getIcon gives null in this stub, whereas the Go file type shows an icon.
   */
  public javax.swing.Icon getIcon() { return null; }
}
