// Go plug-in stand-in: the Go language.
package com.selradex;

public class GoLanguage extends com.intellij.lang.Language {
  public static final GoLanguage INSTANCE = new GoLanguage();
  private GoLanguage() { super("go"); }
}
