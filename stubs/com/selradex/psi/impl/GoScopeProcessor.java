// Go plug-in stand-in: a processor handed the candidates of a resolve.
package com.selradex.psi.impl;

public abstract class GoScopeProcessor implements com.intellij.psi.scope.PsiScopeProcessor {
}
