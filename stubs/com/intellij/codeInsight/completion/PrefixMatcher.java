// IntelliJ API stand-in: takes the items with a lookup string that starts with the prefix.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;

public class PrefixMatcher {
  private final String myPrefix;

  public PrefixMatcher(String prefix) { myPrefix = prefix; }
  public boolean prefixMatches(LookupElement item) { return item.getAllLookupStrings().stream().anyMatch(s -> s.startsWith(myPrefix)); }
}
