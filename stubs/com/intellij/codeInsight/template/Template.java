// IntelliJ API stand-in: a live template: its id and its text with $VARIABLE$ marks.
package com.intellij.codeInsight.template;

public record Template(String getId, String getString) {}
