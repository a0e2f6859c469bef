// Go plug-in stand-in.
package com.selradex.psi;

public class GoTypeSpec extends GoNamedElement { public GoFile getContainingFile() { return (GoFile)super.getContainingFile(); } }
