// Stand-in.
package com.selradex.psi.impl;

import com.intellij.psi.*;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.selradex.psi.*;
import java.util.*;
import static com.intellij.psi.util.PsiTreeUtil.*;
import static com.intellij.psi.util.PsiUtilCore.getElementType;
import static com.selradex.GoParserDefinition.Kind.*;

public abstract class GoReference extends PsiPolyVariantReferenceBase<GoResolvable> {
  public GoReference(GoResolvable element, com.intellij.openapi.util.TextRange range) { super(element, range); }
  public abstract boolean processResolveVariants(GoScopeProcessor processor);
  protected abstract PsiElement createIdentifier(String newName);
  public static PsiElement resolve(String name, PsiFile file) { return find(name, GoPackage.of(file), GoNamedElement.class); }
  private static String bareName(GoType type) { return type.getText().replaceAll("[*\\s]", ""); }
  public ResolveResult[] multiResolve(boolean incompleteCode) { List<ResolveResult> result = new ArrayList<>(); processResolveVariants(createResolveProcessor(result, myElement, false)); return result.toArray(ResolveResult.EMPTY_ARRAY); }
  protected GoScopeProcessor createResolveProcessor(List<ResolveResult> result, GoResolvable element, boolean completion) {
    String name = element.getIdentifier().getText();
    return new GoScopeProcessor() { public boolean execute(PsiElement candidate, ResolveState state) {
      boolean found = completion || candidate instanceof PsiNamedElement named && name.equals(named.getName());
      if (found) result.add(new PsiElementResolveResult(candidate));
      return completion || !found;
    } };
  }
  // A struct's fields, then the methods of the first named type; the bound stops cycles.
  protected boolean processGoType(GoType type, GoScopeProcessor processor, ResolveState state) {
    GoTypeSpec spec = null;
    for (int i = 0; type != null && i < 9; i++) {
      var kind = getElementType(type);
      for (var field : kind == STRUCT.type ? getChildrenOfTypeAsList(type, GoNamedElement.class) : List.<GoNamedElement>of()) if (!processor.execute(field, state)) return false;
      var named = kind == TYPE_REF.type ? resolveType(type) : null;
      spec = spec != null ? spec : named;
      // Embedded fields are not followed here, so their promoted fields and methods are never
      // offered, though Go makes them selectable on the outer struct.
      type = getChildOfType(kind == POINTER.type ? type : named, GoType.class);
    }
    for (var file : spec != null ? GoPackage.of(spec.getContainingFile()) : List.<GoFile>of()) for (var method : getChildrenOfTypeAsList(file, GoMethodDeclaration.class)) {
      var receiver = findChildOfType(method, GoType.class);
      if (receiver != null && bareName(receiver).equals(spec.getName()) && !processor.execute(method, state)) return false;
    }
    return true;
  }
  private static GoTypeSpec resolveType(GoType type) {
    String name = bareName(type); int dot = name.indexOf('.'); var file = type.getContainingFile();
    var files = new ArrayList<>(dot < 0 ? GoPackage.of(file) : List.of());
    for (var spec : dot < 0 ? List.<GoPsiElement>of() : findChildrenOfType(file, GoPsiElement.class)) {
      var alias = spec.getNode().findChildByType(IDENT.type); var path = spec.getNode().findChildByType(STRING.type);
      String importPath = path != null ? path.getText().replaceAll("[\"`]", "") : "";
      if (getElementType(spec) != IMPORT_SPEC.type || path == null || !name.substring(0, dot).equals(alias != null ? alias.getText() : GoPsiImplUtil.sanitizePackageName(importPath))) continue;
      for (var goPackage : com.selradex.sdk.GoPackageUtil.findByImportPath(importPath, file.getProject(), null, null)) files.addAll(goPackage.files());
    }
    return find(name.substring(dot + 1), files, GoTypeSpec.class);
  }
  private static <T extends GoNamedElement> T find(String name, List<GoFile> files, Class<T> kind) {
    for (var file : files) for (T element : findChildrenOfType(file, kind)) if (getElementType(element) != FIELD.type && !(element instanceof GoMethodDeclaration) && name.equals(element.getName())) return element;
    return null;
  }
  // A raw tree edit: the core environment lacks PSI edit services.
  public PsiElement handleElementRename(String newName) { ((TreeElement)myElement.getIdentifier().getNode()).rawReplaceWithList((TreeElement)createIdentifier(newName).getNode()); return myElement; }
}
