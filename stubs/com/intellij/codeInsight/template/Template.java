// Stand-in.
package com.intellij.codeInsight.template;

public record Template(String getId, String getString) {}
