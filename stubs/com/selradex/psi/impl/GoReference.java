// Go plug-in stand-in: a reference from a GoResolvable to Go declarations.
package com.selradex.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.*;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.util.IncorrectOperationException;
import com.selradex.psi.*;
import com.selradex.sdk.GoPackageUtil;
import java.util.*;
import org.jetbrains.annotations.*;

import static com.intellij.psi.util.PsiTreeUtil.*;
import static com.intellij.psi.util.PsiUtilCore.getElementType;
import static com.selradex.GoParser.*;
import static com.selradex.GoParserDefinition.*;

public class GoReference extends PsiPolyVariantReferenceBase<GoResolvable> {
  public GoReference(@NotNull GoResolvable element, TextRange range) { super(element, range); }

  @NotNull public ResolveResult[] multiResolve(boolean incompleteCode) {
    List<ResolveResult> result = new ArrayList<>();
    processResolveVariants(createResolveProcessor(result, myElement, false));
    return result.toArray(ResolveResult.EMPTY_ARRAY);
  }

  public boolean processResolveVariants(@NotNull GoScopeProcessor processor) { return true; }

  // Completion keeps every candidate; resolve keeps the first one named like the identifier.
  @NotNull protected GoScopeProcessor createResolveProcessor(@NotNull List<ResolveResult> result, @NotNull GoResolvable element, boolean completion) {
    String name = element.getIdentifier().getText();
    return new GoScopeProcessor() {
      public boolean execute(@NotNull PsiElement candidate, @NotNull ResolveState state) {
        if (!completion && !(candidate instanceof PsiNamedElement && name.equals(((PsiNamedElement)candidate).getName()))) return true;
        result.add(new PsiElementResolveResult(candidate));
        return completion;
      }
    };
  }

  // A struct's fields, then the methods of the first named type met on the way to it.
  protected boolean processGoType(@NotNull GoType type, @NotNull GoScopeProcessor processor, @NotNull ResolveState state) {
    GoTypeSpec spec = null;
    // The bound stops cycles such as `type A B; type B A`.
    for (int i = 0; type != null && i < 9; i++) {
      IElementType kind = getElementType(type);
      for (GoNamedElement field : kind == STRUCT ? getChildrenOfTypeAsList(type, GoNamedElement.class) : Collections.<GoNamedElement>emptyList()) {
        if (!processor.execute(field, state)) return false;
      }
      GoTypeSpec named = kind == TYPE_REF ? resolveType(type) : null;
      if (spec == null) spec = named;
      type = getChildOfType(kind == POINTER ? type : named, GoType.class);
    }
    for (GoFile file : spec != null ? GoPackage.of(spec.getContainingFile()) : Collections.<GoFile>emptyList()) {
      for (GoMethodDeclaration method : getChildrenOfTypeAsList(file, GoMethodDeclaration.class)) {
        GoType receiver = findChildOfType(method, GoType.class);
        if (receiver != null && bareName(receiver).equals(spec.getName()) && !processor.execute(method, state)) return false;
      }
    }
    return true;
  }

  // `T` is looked up in the package of the type's file, `pkg.T` in the packages imported as pkg.
  @Nullable private static GoTypeSpec resolveType(@NotNull GoType type) {
    String name = bareName(type);
    int dot = name.indexOf('.');
    PsiFile file = type.getContainingFile();
    List<GoFile> files = new ArrayList<>(dot < 0 ? GoPackage.of(file) : Collections.emptyList());
    for (GoPsiElement spec : dot < 0 ? Collections.<GoPsiElement>emptyList() : findChildrenOfType(file, GoPsiElement.class)) {
      ASTNode alias = spec.getNode().findChildByType(IDENT), path = spec.getNode().findChildByType(STRING);
      if (getElementType(spec) != IMPORT_SPEC || path == null) continue;
      String importPath = path.getText().replaceAll("[\"`]", "");
      if (name.substring(0, dot).equals(alias != null ? alias.getText() : GoPsiImplUtil.sanitizePackageName(importPath))) {
        for (GoPackage goPackage : GoPackageUtil.findByImportPath(importPath, file.getProject(), null, null)) files.addAll(goPackage.files());
      }
    }
    for (GoFile goFile : files) {
      for (GoTypeSpec spec : findChildrenOfType(goFile, GoTypeSpec.class)) {
        if (name.substring(dot + 1).equals(spec.getName())) return spec;
      }
    }
    return null;
  }

  private static String bareName(GoType type) { return type.getText().replaceAll("[*\\s]", ""); }

  // A type spec, var or function at the top of the file's package.
  @Nullable public static PsiElement resolve(@NotNull String name, @Nullable PsiFile file) {
    for (GoFile goFile : GoPackage.of(file)) {
      for (GoNamedElement element : findChildrenOfType(goFile, GoNamedElement.class)) {
        if (getElementType(element) != FIELD && !(element instanceof GoMethodDeclaration) && name.equals(element.getName())) return element;
      }
    }
    return null;
  }

  public PsiElement handleElementRename(@NotNull String newName) throws IncorrectOperationException {
    // A raw tree edit: files opened from disk are read-only here, and no documents are kept.
    ((TreeElement)myElement.getIdentifier().getNode()).rawReplaceWithList((TreeElement)createIdentifier(newName).getNode());
    return myElement;
  }

  @NotNull protected PsiElement createIdentifier(String newName) {
    GoVarDefinition var = GoElementFactory.createElement(myElement.getProject(), "package a; var " + newName + " int", GoVarDefinition.class);
    if (var == null || !var.getName().equals(newName)) throw new IncorrectOperationException("Not a Go identifier: " + newName);
    return var.getIdentifier();
  }
}
