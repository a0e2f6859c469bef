// Stand-in.
package org.jetbrains.builtInWebServer;

import com.intellij.ide.browsers.OpenInBrowserRequest;
import com.intellij.openapi.vfs.*;

public abstract class BuiltInWebBrowserUrlProvider {
  public abstract boolean canHandleElement(OpenInBrowserRequest request);

  public String getUrl(OpenInBrowserRequest request, VirtualFile projectRoot) {
    String path = VfsUtilCore.getRelativePath(request.getFile().getVirtualFile(), projectRoot);
    // The port is fixed at 63342 in this stub, whereas the platform uses whatever port its
    // built-in server is actually on.
    return canHandleElement(request) ? "http://localhost:63342/" + projectRoot.getName() + "/" + path : null;
  }
}
