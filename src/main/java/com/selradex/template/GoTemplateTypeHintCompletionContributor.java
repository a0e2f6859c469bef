/*
 * Offers completion of type hints inside comments in Go template files, suggesting project types
 * whose import path starts with the path typed so far. `GO_TEMPLATE_COMMENT` decides where this
 * applies, and it is checked at three points: in `beforeCompletion`, in the provider and in
 * `HANDLER`. `beforeCompletion` widens the replaced range to the end of the comment's value text.
 * The provider uses `getImportPath` and `adjustMatcher` to read the hint typed before the caret,
 * then lists indexed types that match it. `HANDLER` then writes the full `importPath.Name` over
 * that range.
 */
package com.selradex.template;

import com.selradex.completion.GoCompletionUtil;
import com.selradex.psi.GoTypeSpec;
import com.selradex.psi.impl.GoPsiImplUtil;
import com.selradex.stubs.index.GoTypesIndex;
import com.selradex.template.psi.GoTemplateEmptyStatement;
import com.selradex.template.psi.GoTemplateFile;
import com.selradex.util.GoUtil;
import com.selradex.vendor.GoVendoringUtil;
import com.intellij.codeInsight.completion.CompletionContributor;
import com.intellij.codeInsight.completion.CompletionInitializationContext;
import com.intellij.codeInsight.completion.CompletionParameters;
import com.intellij.codeInsight.completion.CompletionProvider;
import com.intellij.codeInsight.completion.CompletionResultSet;
import com.intellij.codeInsight.completion.CompletionType;
import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.patterns.PsiElementPattern;
import com.intellij.patterns.StandardPatterns;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiComment;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.util.ObjectUtils;
import com.intellij.util.ProcessingContext;

import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoTemplateTypeHintCompletionContributor extends CompletionContributor {
  /**
   * Matches only a comment whose direct parent is an empty statement inside a Go template file;
   * outside such a comment the provider adds nothing and the handler and `beforeCompletion` leave
   * the editor untouched.
   */
  private final static PsiElementPattern.Capture<PsiComment> GO_TEMPLATE_COMMENT = PlatformPatterns
    .psiElement(PsiComment.class).inFile(StandardPatterns.instanceOf(GoTemplateFile.class))
    .withParent(PlatformPatterns.psiElement(GoTemplateEmptyStatement.class));

  /**
   * The document is committed first so `findElementAt` sees the PSI for the text just inserted.
   * When the position is a hint comment and the item carries both an import path and a type spec,
   * the span from the lookup start to the identifier end becomes `importPath.Name`, with the caret
   * placed after it; otherwise the default insertion is left as is.
   */
  private final static InsertHandler<LookupElement> HANDLER = (context, item) -> {
    PsiDocumentManager.getInstance(context.getProject()).commitDocument(context.getEditor().getDocument());
    PsiElement position = context.getFile().findElementAt(context.getStartOffset());
    String importPath = item.getUserData(GoCompletionUtil.IMPORT_PATH_KEY);
    GoTypeSpec typeSpec = ObjectUtils.tryCast(item.getPsiElement(), GoTypeSpec.class);
    if (GO_TEMPLATE_COMMENT.accepts(position) && importPath != null && typeSpec != null) {
      assert position != null;
      Document document = context.getDocument();
      String newHint = importPath + "." + typeSpec.getName();
      document.replaceString(context.getStartOffset(), context.getOffset(CompletionInitializationContext.IDENTIFIER_END_OFFSET), newHint);
      context.getEditor().getCaretModel().moveToOffset(context.getStartOffset() + newHint.length());
    }
  };

  public GoTemplateTypeHintCompletionContributor() {
    extend(
      CompletionType.BASIC,
      PlatformPatterns.psiElement().inFile(StandardPatterns.instanceOf(GoTemplateFile.class)),
      new CompletionProvider<CompletionParameters>() {
        @Override
        protected void addCompletions(@NotNull CompletionParameters parameters,
                                      @NotNull ProcessingContext context,
                                      @NotNull CompletionResultSet result) {
          PsiElement position = parameters.getPosition();
          // A null path means the caret is not in a hint comment, or the comment text up to the
          // caret has no `gotype:` hint, so this provider adds nothing there.
          String importPath = getImportPath(position, parameters.getOffset());
          if (importPath != null) {
            boolean vendoringEnabled = GoVendoringUtil.isVendoringEnabled(GoUtil.module(parameters.getOriginalFile()));
            Project project = position.getProject();
            // Every type name known to the stub index is visited, but only specs inside project
            // scope are looked up for each name.
            Collection<String> types = StubIndex.getInstance().getAllKeys(GoTypesIndex.KEY, project);
            GlobalSearchScope scope = GlobalSearchScope.projectScope(project);
            // The default prefix stops at word boundaries, so it is replaced by the whole hint
            // text typed after `gotype:` up to the caret.
            result = adjustMatcher(parameters, result, position);
            for (String type : types) {
              Collection<GoTypeSpec> specs = GoTypesIndex.find(type, project, scope, null);
              for (GoTypeSpec spec : specs) {
                String path = spec.getContainingFile().getImportPath(vendoringEnabled);
                // This is a plain string prefix test, so a typed `github.com/foo` keeps types from
                // both `github.com/foo` and `github.com/foobar`.
                if (path != null && path.startsWith(importPath)) {
                  String packageName = GoPsiImplUtil.sanitizePackageName(path);
                  String lookupString = StringUtil.isEmpty(packageName) ? type : packageName + "." + type;
                  // The file's import path is passed along so `HANDLER` can build the inserted
                  // text. The extra lookup string has the same `path.Type` form as the prefix
                  // taken by `adjustMatcher`.
                  result.addElement(GoCompletionUtil.createTypeLookupElement(spec, lookupString, Collections.singleton(path + "." + type), HANDLER, path, 35.0));
                }
              }
            }
          }
        }
      });
  }

  @Override
  public void beforeCompletion(@NotNull CompletionInitializationContext context) {
    super.beforeCompletion(context);
    // Value text ranges are relative to the comment, so the comment's start offset is added to
    // turn the end into a document offset; completing in the middle of a hint then overwrites its
    // remaining text.
    PsiElement at = context.getFile().findElementAt(context.getStartOffset());
    if (GO_TEMPLATE_COMMENT.accepts(at)) {
      assert at != null;
      // replace up to the end of the comment's value text
      context.setReplacementOffset(at.getTextRange().getStartOffset() + ElementManipulators.getValueTextRange(at).getEndOffset());
    }
  }

  @NotNull
  private static CompletionResultSet adjustMatcher(@NotNull CompletionParameters parameters,
                                                   @NotNull CompletionResultSet result,
                                                   @NotNull PsiElement element) {
    String text = element.getText();
    int hintIndex = text.indexOf(GoTemplateUtil.TYPE_HINT_PREFIX);
    if (hintIndex == -1) return result;
    int hintEnd = hintIndex + GoTemplateUtil.TYPE_HINT_PREFIX.length();
    int startOffset = element.getTextRange().getStartOffset() + hintEnd +
                      StringUtil.findFirst(text.subSequence(hintEnd, text.length()), c -> !Character.isWhitespace(c));
    String newPrefix = parameters.getEditor().getDocument().getText(TextRange.create(startOffset, parameters.getOffset()));
    return result.withPrefixMatcher(GoCompletionUtil.createPrefixMatcher(newPrefix));
  }

  @Nullable
  private static String getImportPath(@NotNull PsiElement position, int offset) {
    if (!GO_TEMPLATE_COMMENT.accepts(position)) return null;
    String text = position.getText();
    text = text.substring(0, offset - position.getTextOffset());
    text = GoTemplateUtil.trimTypeHintCommentPrefix(text);
    GoTemplateDotTypeHint hint = GoTemplateUtil.parseTypeHint(text);
    return hint != null ? hint.getImportPath() : null;
  }
}
