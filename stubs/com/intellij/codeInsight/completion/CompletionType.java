// IntelliJ API stand-in: the kinds of completion.
package com.intellij.codeInsight.completion;

public enum CompletionType { BASIC }
