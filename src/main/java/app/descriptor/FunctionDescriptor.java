/*
 * Describes a function through five boolean modifier flags, on top of CallableMember and
 * FunctionMarker.
 */
package app.descriptor;

import functions.FunctionMarker;

public interface FunctionDescriptor extends CallableMember, FunctionMarker {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
