// IntelliJ API stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;

public class PrefixMatcher {
  private final String myPrefix;

  public PrefixMatcher(String prefix) { myPrefix = prefix; }
  public boolean prefixMatches(LookupElement item) { return item.getAllLookupStrings().stream().anyMatch(s -> s.startsWith(myPrefix)); }
}
