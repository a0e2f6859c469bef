/*
 * Lets the built-in web server handle open-in-browser requests, accepting only those whose file is
 * a Go template PSI file.
 */
package com.selradex.template;

import com.selradex.template.psi.GoTemplateFile;
import com.intellij.ide.browsers.OpenInBrowserRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.builtInWebServer.BuiltInWebBrowserUrlProvider;

public class GoTemplateBrowserUrlProvider extends BuiltInWebBrowserUrlProvider {
  @Override
  public boolean canHandleElement(@NotNull OpenInBrowserRequest request) {
    return request.getFile() instanceof GoTemplateFile;
  }
}
