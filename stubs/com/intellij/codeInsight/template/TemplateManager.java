// Stand-in.
package com.intellij.codeInsight.template;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;

public class TemplateManager {
  public static TemplateManager getInstance(Project project) { return new TemplateManager(); }

  public void startTemplate(Editor editor, Template template) {
    // Drops variables and puts the caret at the first; IntelliJ edits each interactively.
    String text = template.getString(), inserted = text.replaceAll("\\$\\w+\\$", "");
    int offset = editor.getCaretModel().getOffset(), variable = text.indexOf('$');
    editor.getDocument().insertString(offset, inserted);
    editor.getCaretModel().moveToOffset(offset + (variable < 0 ? inserted.length() : variable));
  }
}
