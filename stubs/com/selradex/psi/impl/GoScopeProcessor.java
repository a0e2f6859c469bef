// Stand-in.
package com.selradex.psi.impl;

public abstract class GoScopeProcessor implements com.intellij.psi.scope.PsiScopeProcessor {}
