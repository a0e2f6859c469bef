// Stand-in.
package com.selradex.completion;

import com.intellij.codeInsight.completion.*;
import com.intellij.codeInsight.lookup.*;
import com.intellij.openapi.util.Key;
import com.selradex.psi.GoTypeSpec;
import java.util.Collection;

public class GoCompletionUtil {
  public static final Key<String> IMPORT_PATH_KEY = Key.create("go.import.path");

  /**
   * Ignores priority, which the imitated class applies to the item.
   */
  public static LookupElement createTypeLookupElement(GoTypeSpec spec, String lookupString, Collection<String> extraLookupStrings, InsertHandler<LookupElement> handler, String importPath, double priority) {
    LookupElement item = LookupElementBuilder.create(spec, lookupString).withLookupStrings(extraLookupStrings).withInsertHandler(handler);
    item.putUserData(IMPORT_PATH_KEY, importPath);
    return item;
  }

  public static String createPrefixMatcher(String prefix) { return prefix; }
}
