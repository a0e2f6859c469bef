/*
 * Base PSI class of the plugin's nodes. create passes the AST node to the no-argument constructor
 * through a thread-local, which the constructor reads and clears.
 */
package com.selradex.template.psi;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoTemplateElement extends ASTWrapperPsiElement {
  // so subclasses need no constructor
  private static final ThreadLocal<ASTNode> NODE = new ThreadLocal<>();

  public GoTemplateElement() {
    super(NODE.get());
    NODE.remove();
  }

  @NotNull
  public static GoTemplateElement create(ASTNode node, Supplier<GoTemplateElement> type) {
    NODE.set(node);
    return type.get();
  }

  @Nullable
  public GoTemplatePipeline getPipeline() {
    // Searches all descendants, so a control statement gets its header pipeline, which precedes
    // its body.
    return PsiTreeUtil.findChildOfType(this, GoTemplatePipeline.class);
  }
}
