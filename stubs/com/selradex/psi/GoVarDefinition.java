// Go plug-in stand-in: a name declared by a var spec.
package com.selradex.psi;

public class GoVarDefinition extends GoNamedElement {}
