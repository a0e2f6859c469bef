// Stand-in.
package com.selradex.psi;

public class GoTypeSpec extends GoNamedElement { public GoFile getContainingFile() { return (GoFile)super.getContainingFile(); } }
