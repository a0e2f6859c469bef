// Stand-in.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.psi.PsiElement;
import java.util.Collection;
import javax.swing.Icon;

public class LookupElementBuilder extends LookupElement {
  private LookupElementBuilder(String lookupString, PsiElement element) { super(lookupString, element); }
  public static LookupElementBuilder create(String lookupString) { return new LookupElementBuilder(lookupString, null); }
  public static LookupElementBuilder create(PsiElement element, String lookupString) { return new LookupElementBuilder(lookupString, element); }
  public LookupElementBuilder withIcon(Icon icon) { return this; }
  public LookupElementBuilder withLookupStrings(Collection<String> strings) { myLookupStrings.addAll(strings); return this; }
  public LookupElementBuilder withInsertHandler(InsertHandler<LookupElement> handler) { myInsertHandler = handler; return this; }
}
