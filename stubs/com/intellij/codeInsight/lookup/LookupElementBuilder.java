// Stand-in.
package com.intellij.codeInsight.lookup;

import com.intellij.psi.PsiElement;

public class LookupElementBuilder extends LookupElement {
  private LookupElementBuilder(String lookupString, PsiElement element) { super(lookupString, element); }
  public static LookupElementBuilder create(String lookupString) { return new LookupElementBuilder(lookupString, null); }
  public static LookupElementBuilder create(PsiElement element, String lookupString) { return new LookupElementBuilder(lookupString, element); }
}
