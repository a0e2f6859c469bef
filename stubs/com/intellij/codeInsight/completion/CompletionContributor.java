// Stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.patterns.ElementPattern;
import com.intellij.util.ProcessingContext;
import java.util.*;

public abstract class CompletionContributor {
  private final Map<ElementPattern<?>, CompletionProvider<CompletionParameters>> myProviders = new LinkedHashMap<>();

  /**
   * Ignores the type, and an equal pattern replaces the provider; IntelliJ keeps both.
   */
  public final void extend(CompletionType type, ElementPattern<?> place, CompletionProvider<CompletionParameters> provider) { myProviders.put(place, provider); }
  public void beforeCompletion(CompletionInitializationContext context) {}

  public void fillCompletionVariants(CompletionParameters parameters, CompletionResultSet result) {
    myProviders.forEach((place, provider) -> {
      ProcessingContext context = new ProcessingContext();
      if (place.accepts(parameters.getPosition(), context)) provider.addCompletions(parameters, context, result);
    });
  }
}
