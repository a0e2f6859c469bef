// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;
import java.util.List;

public record CompletionResultSet(String prefix, List<LookupElement> items) {
  /**
   * Exact prefixes only, unlike IntelliJ's camel-hump matcher.
   */
  public void addElement(LookupElement item) { if (item.getAllLookupStrings().stream().anyMatch(s -> s.startsWith(prefix))) items.add(item); }
  public CompletionResultSet withPrefixMatcher(String prefix) { return new CompletionResultSet(prefix, items); }
}
