// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;
import java.util.List;

public class CompletionResultSet {
  private final String myPrefix;
  private final List<LookupElement> myItems;

  public CompletionResultSet(String prefix, List<LookupElement> items) { myPrefix = prefix; myItems = items; }
  public void addElement(LookupElement item) { if (item.getAllLookupStrings().stream().anyMatch(s -> s.startsWith(myPrefix))) myItems.add(item); }
  public CompletionResultSet withPrefixMatcher(String prefix) { return new CompletionResultSet(prefix, myItems); }
}
