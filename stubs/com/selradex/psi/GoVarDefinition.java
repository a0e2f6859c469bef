// Go plug-in stand-in.
package com.selradex.psi;

public class GoVarDefinition extends GoNamedElement {}
