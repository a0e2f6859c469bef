// IntelliJ API stand-in (not in Debian's jars): the kinds of completion.
package com.intellij.codeInsight.completion;

public enum CompletionType { BASIC }
