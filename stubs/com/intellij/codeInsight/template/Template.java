// IntelliJ API stand-in: a live template: its id and its text with $VARIABLE$ marks.
package com.intellij.codeInsight.template;

public class Template {
  private final String myId;
  private final String myString;

  public Template(String id, String string) { myId = id; myString = string; }
  public String getId() { return myId; }
  public String getString() { return myString; }
}
