/*
 * Offers an editor intention in Go template files that inserts a dot-type hint comment before the
 * statement around the caret. Availability and invocation both look for the ancestor that sits
 * directly under a statement list. The action is offered only when that list has no hint yet.
 * Invoking it moves the caret to that statement and starts a stored live template.
 */
package com.selradex.template;

import com.selradex.template.psi.GoTemplateFile;
import com.selradex.template.psi.GoTemplateStatementList;
import com.intellij.codeInsight.intention.BaseElementAtCaretIntentionAction;
import com.intellij.codeInsight.template.Template;
import com.intellij.codeInsight.template.TemplateManager;
import com.intellij.codeInsight.template.impl.TemplateSettings;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.util.IncorrectOperationException;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoAddTemplateTypeHintIntention extends BaseElementAtCaretIntentionAction {
  public static final String NAME = "Specify dot type";

  @Override
  public boolean isAvailable(@NotNull Project project, Editor editor, @NotNull PsiElement element) {
    if (!(element.getContainingFile() instanceof GoTemplateFile)) return false;
    PsiElement statementListChild = findStatementListChild(element);
    // The hint is looked up on the statement list itself, so one hint anywhere in a list hides the
    // action for every statement in it.
    return statementListChild != null && GoTemplateUtil.getDotTypeHint(statementListChild.getParent()) == null;
  }

  @Override
  public void invoke(@NotNull Project project, Editor editor, @NotNull PsiElement element) throws IncorrectOperationException {
    PsiElement statementListChild = findStatementListChild(element);
    if (statementListChild == null) return;
    // The live template expands at the caret offset, so the caret must move first for the comment
    // to land before the statement.
    editor.getCaretModel().moveToOffset(statementListChild.getTextRange().getStartOffset());
    Template template = TemplateSettings.getInstance().getTemplateById("go_lang_template_type_hint_comment");
    TemplateManager.getInstance(project).startTemplate(editor, template);
  }

  // Finds the ancestor of the element that is a direct child of a template statement list.
  @Nullable
  private static PsiElement findStatementListChild(@NotNull PsiElement element) {
    // The search starts at the parent, so the element itself is never returned even when it sits
    // directly in a list; null comes back once the root is passed without finding one.
    PsiElement parent = element.getParent();
    while (parent != null) {
      PsiElement grandParent = parent.getParent();
      if (grandParent instanceof GoTemplateStatementList) {
        return parent;
      }
      parent = grandParent;
    }
    return null;
  }

  @NotNull 
  @Override
  public String getText() {
    return NAME;
  }

  @Nls(capitalization = Nls.Capitalization.Sentence)
  @NotNull
  @Override
  public String getFamilyName() {
    return NAME;
  }
}
