/*
 * Singleton language, ID "GoTemplate", used by the plugin's element types and files.
 */
package com.selradex.template;

import com.intellij.lang.Language;

public class GoTemplateLanguage extends Language {
  public static final GoTemplateLanguage INSTANCE = new GoTemplateLanguage();

  private GoTemplateLanguage() {
    super("GoTemplate");
  }
}
