// Stand-in.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.*;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.PsiElement;
import java.util.*;

public class LookupElement extends UserDataHolderBase {
  public static final LookupElement[] EMPTY_ARRAY = new LookupElement[0];
  protected final Set<String> myLookupStrings = new LinkedHashSet<>();
  protected final PsiElement myElement;
  protected InsertHandler<LookupElement> myInsertHandler;

  protected LookupElement(String lookupString, PsiElement element) { myLookupStrings.add(lookupString); myElement = element; }
  public String getLookupString() { return myLookupStrings.iterator().next(); }
  public Set<String> getAllLookupStrings() { return myLookupStrings; }
  public PsiElement getPsiElement() { return myElement; }
  public void handleInsert(InsertionContext context) { if (myInsertHandler != null) myInsertHandler.handleInsert(context, this); }
}
