/*
 * Makes a lone identifier leaf by parsing a throwaway `{{.text}}` file and taking the leaf at
 * offset 3, just after `{{.`.
 */
package com.selradex.template.psi;

import com.selradex.template.GoTemplateLanguage;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.util.IncorrectOperationException;

import org.jetbrains.annotations.NotNull;

public class GoTemplateElementFactory {
  @NotNull
  public static PsiElement createIdentifierFromText(@NotNull Project project, @NotNull String text) {
    PsiElement identifier = PsiFileFactory.getInstance(project).createFileFromText(GoTemplateLanguage.INSTANCE, "{{." + text + "}}").findElementAt(3);
    // Text that lexes as several tokens, such as `a.b`, gives a shorter leaf and is refused.
    if (identifier == null || !identifier.textMatches(text)) throw new IncorrectOperationException(text);
    return identifier;
  }
}
