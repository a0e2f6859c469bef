// IntelliJ API stand-in: builds an item.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.psi.PsiElement;
import java.util.Collection;
import javax.swing.Icon;
import org.jetbrains.annotations.NotNull;

public class LookupElementBuilder extends LookupElement {
  private LookupElementBuilder(String lookupString, PsiElement element) { super(lookupString, element); }
  @NotNull public static LookupElementBuilder create(@NotNull String lookupString) { return new LookupElementBuilder(lookupString, null); }
  @NotNull public static LookupElementBuilder create(@NotNull PsiElement element, @NotNull String lookupString) { return new LookupElementBuilder(lookupString, element); }
  // The stand-in shows no icons.
  @NotNull public LookupElementBuilder withIcon(Icon icon) { return this; }
  @NotNull public LookupElementBuilder withLookupStrings(@NotNull Collection<String> strings) { myLookupStrings.addAll(strings); return this; }
  @NotNull public LookupElementBuilder withInsertHandler(InsertHandler<LookupElement> handler) { myInsertHandler = handler; return this; }
}
