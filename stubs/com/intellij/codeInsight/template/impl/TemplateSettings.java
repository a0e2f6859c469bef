// Stand-in.
package com.intellij.codeInsight.template.impl;

import com.intellij.codeInsight.template.Template;
import java.util.*;

public class TemplateSettings {
  private static final TemplateSettings INSTANCE = new TemplateSettings();
  private final Map<String, Template> myTemplates = new HashMap<>();

  /**
   * Returns one static instance, whereas IntelliJ's getInstance returns an application service.
   */
  public static TemplateSettings getInstance() { return INSTANCE; }
  public void addTemplate(Template template) { myTemplates.put(template.getId(), template); }
  public Template getTemplateById(String id) { return myTemplates.get(id); }
}
