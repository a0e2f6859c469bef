// IntelliJ API stand-in.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.util.Pair;
import com.intellij.patterns.ElementPattern;
import com.intellij.util.ProcessingContext;
import java.util.*;

public abstract class CompletionContributor {
  private final List<Pair<ElementPattern<?>, CompletionProvider<CompletionParameters>>> myProviders = new ArrayList<>();

  public final void extend(CompletionType type, ElementPattern<?> place, CompletionProvider<CompletionParameters> provider) { myProviders.add(Pair.create(place, provider)); }
  public void beforeCompletion(CompletionInitializationContext context) {}

  public void fillCompletionVariants(CompletionParameters parameters, CompletionResultSet result) {
    for (Pair<ElementPattern<?>, CompletionProvider<CompletionParameters>> pair : myProviders) {
      ProcessingContext context = new ProcessingContext();
      if (pair.first.accepts(parameters.getPosition(), context)) pair.second.addCompletions(parameters, context, result);
    }
  }
}
