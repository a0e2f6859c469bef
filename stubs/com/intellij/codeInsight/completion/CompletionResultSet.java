// IntelliJ API stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;
import java.util.List;

public class CompletionResultSet {
  private final PrefixMatcher myMatcher;
  private final List<LookupElement> myItems;

  public CompletionResultSet(PrefixMatcher matcher, List<LookupElement> items) { myMatcher = matcher; myItems = items; }
  public void addElement(LookupElement item) { if (myMatcher.prefixMatches(item)) myItems.add(item); }
  public CompletionResultSet withPrefixMatcher(PrefixMatcher matcher) { return new CompletionResultSet(matcher, myItems); }
}
