// Stand-in.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;
import javax.swing.Icon;

public class StdFileTypes {
  public static final LanguageFileType HTML = new LanguageFileType(new Language("HTML") {}) {
    public String getName() { return "HTML"; }
    public String getDescription() { return "HTML"; }
    public String getDefaultExtension() { return "html"; }
    // getIcon gives null in this stub, whereas the platform's HTML file type has an icon.
    public Icon getIcon() { return null; }
  };
}
