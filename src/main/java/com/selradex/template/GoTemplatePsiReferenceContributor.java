/*
 * Supplies references for identifiers in Go template files. Identifiers under a literal resolve to
 * builtin template functions; identifiers in field chains resolve to members of the Go type that
 * the chain's qualifier evaluates to. The qualifier's type is worked out by walking the template
 * tree: a parenthesized pipeline, a nested chain, a variable's declaring pipeline, or the dot. The
 * dot's type comes from the nearest with, block or range statement that redefines it, or else from
 * a dot type hint on an ancestor. Completion reuses the same resolve walk.
 */
package com.selradex.template;

import com.selradex.psi.GoArrayOrSliceType;
import com.selradex.psi.GoChannelType;
import com.selradex.psi.GoMapType;
import com.selradex.psi.GoMethodDeclaration;
import com.selradex.psi.GoResolvable;
import com.selradex.psi.GoStringLiteral;
import com.selradex.psi.GoType;
import com.selradex.psi.GoTypeList;
import com.selradex.psi.GoTypeOwner;
import com.selradex.psi.impl.GoPsiImplUtil;
import com.selradex.psi.impl.GoReference;
import com.selradex.psi.impl.GoScopeProcessor;
import com.selradex.psi.impl.fake.GoFakeResolvable;
import com.selradex.template.psi.GoTemplateBlockStatement;
import com.selradex.template.psi.GoTemplateElementFactory;
import com.selradex.template.psi.GoTemplateFieldChainExpr;
import com.selradex.template.psi.GoTemplateFile;
import com.selradex.template.psi.GoTemplateLiteral;
import com.selradex.template.psi.GoTemplateLiteralExpr;
import com.selradex.template.psi.GoTemplateParenthesesExpr;
import com.selradex.template.psi.GoTemplatePipeline;
import com.selradex.template.psi.GoTemplateRangeStatement;
import com.selradex.template.psi.GoTemplateRangeVarDeclaration;
import com.selradex.template.psi.GoTemplateVarDeclaration;
import com.selradex.template.psi.GoTemplateVarDefinition;
import com.selradex.template.psi.GoTemplateVariableExpr;
import com.selradex.template.psi.GoTemplateWithStatement;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.icons.AllIcons;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.TextRange;
import com.intellij.patterns.PlatformPatterns;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.ResolveState;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.ObjectUtils;
import com.intellij.util.ProcessingContext;
import com.intellij.util.containers.ContainerUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GoTemplatePsiReferenceContributor extends PsiReferenceContributor {
  @Override
  public void registerReferenceProviders(@NotNull PsiReferenceRegistrar registrar) {
    // Each identifier in a chain such as .User.Name gets its own reference, resolved against the
    // type of whatever precedes it.
    registrar.registerReferenceProvider(
      PlatformPatterns.psiElement(GoTemplateTypes.IDENTIFIER).withParent(GoTemplateFieldChainExpr.class),
      new GoTemplateFieldChainReferenceProvider());

    // Identifiers directly inside a literal, such as the function name in a call, are treated as
    // builtin function names.
    registrar.registerReferenceProvider(
      PlatformPatterns.psiElement(GoTemplateTypes.IDENTIFIER).withParent(GoTemplateLiteral.class),
      new GoTemplateFunctionReferenceProvider());
  }

  @NotNull
  private static GoResolvable createResolvable(@NotNull final PsiElement element) {
    return new GoFakeResolvable(element) {
      @Override
      public TextRange getTextRange() {
        return element.getTextRange();
      }

      @Override
      public String getText() {
        return element.getText();
      }

      @NotNull
      @Override
      public PsiElement getIdentifier() {
        return element;
      }

      @Override
      public int getStartOffsetInParent() {
        return element.getStartOffsetInParent();
      }
    };
  }

  private static class GoTemplateFunctionReferenceProvider extends PsiReferenceProvider {
    @NotNull
    @Override
    public PsiReference[] getReferencesByElement(@NotNull PsiElement element, @NotNull ProcessingContext context) {
      // The range spans the whole identifier, so the entire name is matched and replaced.
      return new PsiReference[]{new GoTemplateBuiltinIdentifierReference(element, TextRange.from(0, element.getTextLength()))};
    }
  }

  private static class GoTemplateFieldChainReferenceProvider extends PsiReferenceProvider {
    @NotNull
    @Override
    public PsiReference[] getReferencesByElement(@NotNull PsiElement element, @NotNull ProcessingContext context) {
      return new PsiReference[]{new GoTemplateFieldChainReference(element, TextRange.create(0, element.getTextLength()))};
    }
  }

  private static class GoTemplateBuiltinIdentifierReference extends PsiReferenceBase<PsiElement> {
    private GoTemplateBuiltinIdentifierReference(@NotNull PsiElement element, TextRange rangeInElement) {
      super(element, rangeInElement);
    }

    @Nullable
    @Override
    public PsiElement resolve() {
      // Matches against the decoded text of each builtin's string literal. Returning false from
      // the callback stops the scan at the first match; if nothing matches, the Ref stays empty
      // and null is returned.
      String functionName = myElement.getText();
      Ref<PsiElement> result = Ref.create();
      GoTemplateUtil.processBuiltinFunctions(myElement.getProject(), (GoStringLiteral element) -> {
        if (functionName.equals(element.getDecodedText())) {
          result.set(element);
          return false;
        }
        return true;
      });
      return result.get();
    }

    @NotNull
    @Override
    public Object[] getVariants() {
      // Returning true keeps the scan going, so every builtin name is offered with a function
      // icon.
      List<LookupElement> result = ContainerUtil.newArrayList();
      GoTemplateUtil.processBuiltinFunctions(
        myElement.getProject(),
        (GoStringLiteral element) -> {
          result.add(LookupElementBuilder.create(element.getDecodedText()).withIcon(AllIcons.Nodes.Function));
          return true;
        });
      return result.toArray(LookupElement.EMPTY_ARRAY);
    }
  }

  private static class GoTemplateFieldChainReference extends GoReference {
    private GoTemplateFieldChainReference(@NotNull PsiElement element, TextRange rangeInElement) {
      super(createResolvable(element), rangeInElement);
    }

    @NotNull
    @Override
    protected PsiElement createIdentifier(String newElementName) {
      // Renaming must produce a template identifier token rather than a Go one, because the
      // element lives in the template tree.
      return GoTemplateElementFactory.createIdentifierFromText(myElement.getProject(), newElementName);
    }

    @Override
    public boolean processResolveVariants(@NotNull GoScopeProcessor processor) {
      // When no qualifier type can be found, true is returned so processing continues without
      // offering or resolving any members.
      GoType type = getQualifierType(myElement.getParent());
      if (type == null) return true;
      ResolveState state = GoPsiImplUtil.createContextOnElement(myElement);
      return processGoType(type, processor, state);
    }

    @Nullable
    private GoType getQualifierType(@Nullable PsiElement parent) {
      if (parent instanceof GoTemplateFieldChainExpr) {
        PsiElement qualifier = ((GoTemplateFieldChainExpr)parent).getQualifier();
        return qualifier != null ? getType(qualifier) : getDotType(parent);
      }
      return null;
    }

    @Nullable
    private GoType getType(@Nullable PsiElement element) {
      if (element == null) return null;
      if (element instanceof GoTemplateParenthesesExpr) return getType(((GoTemplateParenthesesExpr)element).getPipeline());
      if (element instanceof GoTemplateFieldChainExpr) return getFieldChainExprType(element);
      if (element instanceof GoTemplateVariableExpr) return getVariableExprType(element);
      if (element instanceof GoTemplateLiteralExpr) return ".".equals(element.getText()) ? getDotType(element) : null;
      if (element instanceof GoTemplatePipeline) return getPipelineType((GoTemplatePipeline)element);
      return null;
    }

    @Nullable
    private GoType getFieldChainExprType(@NotNull PsiElement element) {
      PsiElement qualifier = ((GoTemplateFieldChainExpr)element).getQualifier();
      GoType qualifierType = qualifier != null ? getType(qualifier) : getDotType(element);
      if (qualifierType == null) return null;
      if (qualifierType instanceof GoMapType) return ((GoMapType)qualifierType).getValueType();
      PsiElement identifier = ((GoTemplateFieldChainExpr)element).getIdentifier();
      List<ResolveResult> resolveResults = new ArrayList<>();
      GoScopeProcessor processor = createResolveProcessor(resolveResults, createResolvable(identifier), false);
      processGoType(qualifierType, processor, GoPsiImplUtil.createContextOnElement(element));
      ResolveResult firstItem = ContainerUtil.getFirstItem(resolveResults);
      PsiElement resolve = firstItem != null ? firstItem.getElement() : null;
      if (resolve instanceof GoMethodDeclaration) {
        GoType type = ((GoMethodDeclaration)resolve).getResultType();
        if (type instanceof GoTypeList) {
          return ContainerUtil.getFirstItem(((GoTypeList)type).getTypeList());
        }
        return type;
      }
      if (resolve instanceof GoTypeOwner) {
        return ((GoTypeOwner)resolve).getGoType(null);
      }
      return null;
    }

    @Nullable
    private GoType getVariableExprType(@NotNull PsiElement element) {
      PsiReference reference = element.getReference();
      PsiElement resolve = reference != null ? reference.resolve() : null;
      if (resolve instanceof GoTemplateVarDefinition) {
        GoTemplateVarDeclaration declaration = PsiTreeUtil.getParentOfType(resolve, GoTemplateVarDeclaration.class);
        GoTemplatePipeline pipeline = declaration != null ? declaration.getPipeline() : null;
        GoType type = getType(pipeline);
        if (type != null && declaration instanceof GoTemplateRangeVarDeclaration) {
          List<GoTemplateVarDefinition> definitions = ((GoTemplateRangeVarDeclaration)declaration).getVarDefinitionList();
          int size = definitions.size();
          int index = definitions.indexOf(resolve);
          if (size == 1 && index == 0 || size == 2 && index == 1) return getRangeValueType(type);
          if (size == 2 && index == 0) return getRangeKeyType(type);
          return null;
        }
        return type;
      }
      // $ names the template's starting dot, so enclosing with or range statements are ignored and
      // only a type hint applies.
      return "$".equals(element.getText()) ? getDotType(element, false) : null;
    }

    @Nullable
    private GoType getPipelineType(@NotNull GoTemplatePipeline element) {
      // Only the first expression of the pipeline is typed; later commands after a pipe do not
      // affect the result.
      return getType(ContainerUtil.getFirstItem(element.getExpressionList()));
    }

    @Nullable
    private GoType getDotType(@NotNull PsiElement element) {
      return getDotType(element, true);
    }

    @Nullable
    private GoType getDotType(@NotNull PsiElement element, boolean respectDotUpdates) {
      GoTemplateDotTypeHint hint = null;
      PsiElement parent = element.getParent();
      while (parent != null) {
        hint = GoTemplateUtil.getDotTypeHint(parent);
        if (hint != null || parent instanceof GoTemplateFile) break;
        if (respectDotUpdates && changesDotValue(parent, element)) return getChangedDotType(parent);
        parent = parent.getParent();
      }
      return hint != null ? GoTemplateUtil.getTypeFromHint(element.getProject(), hint) : null;
    }

    @Nullable
    private GoType getChangedDotType(@NotNull PsiElement parent) {
      // A range sets the dot to each element, so the element type of the ranged value is used. A
      // with or block sets the dot to the pipeline's value itself.
      GoType type = getType(getRedefinedDot(parent));
      if (parent instanceof GoTemplateRangeStatement) return getRangeValueType(type);
      return type;
    }

    @Nullable
    private static GoType getRangeKeyType(@Nullable GoType type) {
      // Only maps give a key type here; ranging with two variables over a slice or channel leaves
      // the first variable untyped.
      return ObjectUtils.doIfCast(type, GoMapType.class, mapType -> mapType.getKeyType());
    }

    @Nullable
    private static GoType getRangeValueType(@Nullable GoType type) {
      // Arrays, slices and channels yield their element type and maps their value type. Any other
      // type, including null, gives null.
      if (type instanceof GoArrayOrSliceType) return ((GoArrayOrSliceType)type).getType();
      if (type instanceof GoChannelType) return ((GoChannelType)type).getType();
      if (type instanceof GoMapType) return ((GoMapType)type).getValueType();
      return null;
    }

    private static boolean changesDotValue(@NotNull PsiElement parent, @NotNull PsiElement element) {
      GoTemplatePipeline pipeline = getRedefinedDot(parent);
      // The check is non-strict, so an element that is itself the redefining pipeline, or is
      // inside it, still sees the outer dot.
      return pipeline != null && !PsiTreeUtil.isAncestor(pipeline, element, false);
    }

    @Nullable
    private static GoTemplatePipeline getRedefinedDot(@NotNull PsiElement parent) {
      // Only these three statement kinds rebind the dot; any other parent returns null, so the
      // upward walk continues past it.
      if (parent instanceof GoTemplateWithStatement) return ((GoTemplateWithStatement)parent).getPipeline();
      if (parent instanceof GoTemplateBlockStatement) return ((GoTemplateBlockStatement)parent).getPipeline();
      if (parent instanceof GoTemplateRangeStatement) return ((GoTemplateRangeStatement)parent).getPipeline();
      return null;
    }

    @NotNull
    @Override
    public Object[] getVariants() {
      // The collecting processor accepts every element it is given, so the full member set of the
      // qualifier type is offered for completion.
      List<PsiElement> result = new ArrayList<>();
      processResolveVariants(new GoScopeProcessor() {
        @Override
        public boolean execute(@NotNull PsiElement element, @NotNull ResolveState state) {
          result.add(element);
          return true;
        }
      });
      return result.toArray(PsiElement.EMPTY_ARRAY);
    }
  }
}
