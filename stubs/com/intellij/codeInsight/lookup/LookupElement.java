// Stand-in.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.*;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.PsiElement;
import java.util.*;
import javax.swing.Icon;

public class LookupElement extends UserDataHolderBase {
  public static final LookupElement[] EMPTY_ARRAY = new LookupElement[0];
  private final Set<String> myLookupStrings = new LinkedHashSet<>();
  private final PsiElement myElement;
  private InsertHandler<LookupElement> myInsertHandler;

  LookupElement(String lookupString, PsiElement element) { myLookupStrings.add(lookupString); myElement = element; }
  public String getLookupString() { return myLookupStrings.iterator().next(); }
  public Set<String> getAllLookupStrings() { return myLookupStrings; }
  public PsiElement getPsiElement() { return myElement; }
  public void handleInsert(InsertionContext context) { if (myInsertHandler != null) myInsertHandler.handleInsert(context, this); }
  /**
   * Drops the icon. Each with method changes this element, while IntelliJ's LookupElementBuilder
   * returns a changed copy.
   */
  public LookupElement withIcon(Icon icon) { return this; }
  public LookupElement withLookupStrings(Collection<String> strings) { myLookupStrings.addAll(strings); return this; }
  public LookupElement withInsertHandler(InsertHandler<LookupElement> handler) { myInsertHandler = handler; return this; }
}
