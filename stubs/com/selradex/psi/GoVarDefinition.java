// Stand-in.
package com.selradex.psi;

public class GoVarDefinition extends GoNamedElement {}
