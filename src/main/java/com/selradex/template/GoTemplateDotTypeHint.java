/*
 * Immutable pair of an import path and a type name describing the dot value, either of which may
 * be null.
 */
package com.selradex.template;

import org.jetbrains.annotations.Nullable;

class GoTemplateDotTypeHint {
  private final String myImportPath;
  private final String myType;

  GoTemplateDotTypeHint(@Nullable String importPath, @Nullable String type) {
    myImportPath = importPath;
    myType = type;
  }

  @Nullable
  String getImportPath() {
    return myImportPath;
  }

  @Nullable
  String getType() {
    return myType;
  }
}
