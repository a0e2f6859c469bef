// Go plug-in stand-in.
package com.selradex;

public class GoLanguage extends com.intellij.lang.Language {
  public static final GoLanguage INSTANCE = new GoLanguage();
  private GoLanguage() { super("go"); }
}
