package com.selradex.template;

import com.selradex.psi.GoCompositeLit;
import com.selradex.psi.GoElement;
import com.selradex.psi.GoExpression;
import com.selradex.psi.GoKey;
import com.selradex.psi.GoLiteralValue;
import com.selradex.psi.GoStringLiteral;
import com.selradex.psi.GoType;
import com.selradex.psi.GoVarDeclaration;
import com.selradex.psi.GoVarDefinition;
import com.selradex.psi.GoVarSpec;
import com.selradex.psi.impl.GoElementFactory;
import com.selradex.psi.impl.GoPackage;
import com.selradex.psi.impl.GoReference;
import com.selradex.sdk.GoPackageUtil;
import com.selradex.template.psi.GoTemplateEmptyStatement;
import com.selradex.template.psi.GoTemplateStatementList;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.util.ObjectUtils;
import com.intellij.util.Processor;
import com.intellij.util.containers.ContainerUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoTemplateUtil {
  public static final String TYPE_HINT_PREFIX = "gotype:";

  public static void processBuiltinFunctions(@NotNull Project project, @NotNull Processor<? super GoStringLiteral> processor) {
    // Walks `builtins` to its spec, takes the first expression as a composite literal, and passes
    // each element whose key is a string literal. A missing or differently shaped link yields an
    // empty list, so the processor is never called; it stops early when the processor returns
    // false.
    GoVarDefinition builtin = ObjectUtils.tryCast(resolve(project, "text/template", "builtins"), GoVarDefinition.class);
    GoVarSpec varSpec = ObjectUtils.tryCast(builtin != null ? builtin.getParent() : null, GoVarSpec.class);
    List<GoExpression> expressions = varSpec != null ? varSpec.getExpressionList() : null;
    GoCompositeLit value = ObjectUtils.tryCast(ContainerUtil.getFirstItem(expressions), GoCompositeLit.class);
    GoLiteralValue literalValue = value != null ? value.getLiteralValue() : null;
    List<GoElement> elements = literalValue != null ? literalValue.getElementList() : Collections.emptyList();
    for (GoElement element : elements) {
      GoKey key = element.getKey();
      GoExpression keyExpression = key != null ? key.getExpression() : null;
      if (keyExpression instanceof GoStringLiteral && !processor.process((GoStringLiteral)keyExpression)) break;
    }
  }

  @Nullable
  private static PsiElement resolve(@NotNull Project project, @NotNull String importPath, @NotNull String name) {
    // Packages are tried in the order returned, resolving the name from each package's first file;
    // the first hit wins.
    Collection<GoPackage> packages = GoPackageUtil.findByImportPath(importPath, project, null, null);
    for (GoPackage goPackage : packages) {
      PsiFile file = ContainerUtil.getFirstItem(goPackage.files());
      PsiElement resolve = GoReference.resolve(name, file);
      if (resolve != null) {
        return resolve;
      }
    }
    return null;
  }

  @Nullable
  public static GoType getTypeFromHint(@NotNull Project project, @NotNull GoTemplateDotTypeHint hint) {
    String type = hint.getType();
    if (type == null) return null;
    String importPath = hint.getImportPath();
    // Example: import path `net/http` and type `Request` give `package main; import pkg
    // "net/http"; var a pkg.Request`, and the type of the first var spec is returned. Without an
    // import path no import line is written.
    String importString = importPath != null ? "import pkg \"" +  importPath + "\"; " : "";
    String text = "package main; " + importString + "var a pkg." + type;
    GoVarDeclaration var = GoElementFactory.createElement(project, text, GoVarDeclaration.class);
    List<GoVarSpec> varSpecs = var != null ? var.getVarSpecList() : null;
    GoVarSpec spec = ContainerUtil.getFirstItem(varSpecs);
    return ObjectUtils.doIfNotNull(spec, (s) -> s.getType());
  }

  @Nullable
  public static GoTemplateDotTypeHint getDotTypeHint(@Nullable PsiElement element) {
    GoTemplateStatementList statementList = ObjectUtils.tryCast(element, GoTemplateStatementList.class);
    if (statementList == null) return null;
    String hintText = findHintText(statementList);
    if (hintText != null) {
      return parseTypeHint(hintText);
    }
    return null;
  }

  @Nullable
  private static String findHintText(@NotNull GoTemplateStatementList statementList) {
    // Only comment tokens that are direct children of empty statements are checked, and the first
    // one carrying the prefix wins; later hints are ignored.
    for (PsiElement child : statementList.getChildren()) {
      if (!(child instanceof GoTemplateEmptyStatement)) continue;
      for (PsiElement statementChild = child.getFirstChild(); statementChild != null; statementChild = statementChild.getNextSibling()) {
        if (GoTemplateParserDefinition.COMMENT == statementChild.getNode().getElementType()) {
          String afterPrefix = trimTypeHintCommentPrefix(statementChild.getText());
          if (afterPrefix != null) {
            return StringUtil.trim(StringUtil.trimEnd(afterPrefix, "*/"));
          }
        }
      }
    }
    return null;
  }

  @Nullable
  public static String trimTypeHintCommentPrefix(@NotNull String text) {
    String noCommentStart = StringUtil.trimStart(text, "/*");
    if (noCommentStart.length() == text.length()) return null;
    String noSpaces = StringUtil.trimLeading(noCommentStart);
    String noPrefix = StringUtil.trimStart(noSpaces, TYPE_HINT_PREFIX);
    if (noPrefix.length() == noSpaces.length()) return null;
    return StringUtil.trimLeading(noPrefix);
  }

  @Nullable
  public static GoTemplateDotTypeHint parseTypeHint(@Nullable String hintText) {
    if (hintText == null) return null;
    int lastDot = hintText.lastIndexOf('.');
    // Examples: `net/http.Request` has no slash after its last dot, so it splits into `net/http`
    // and `Request`. `github.com/foo` has a slash after its dot, and `Foo` has no dot; both keep
    // the whole text with a null second part.
    if (lastDot == -1) return new GoTemplateDotTypeHint(hintText, null);
    // a slash after the last dot means the dot is part of the import path, not a type separator
    int slashAfterDot = hintText.indexOf('/', lastDot);
    return slashAfterDot != -1 
           ?  new GoTemplateDotTypeHint(hintText, null)
           :  new GoTemplateDotTypeHint(hintText.substring(0, lastDot), hintText.substring(lastDot + 1));
  }
}
