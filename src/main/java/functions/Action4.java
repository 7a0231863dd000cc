/*
 * Kotlin four-argument function type with every argument and the result typed Object.
 */
package functions;

import kotlin.jvm.functions.Function4;

public interface Action4 extends Function4<Object, Object, Object, Object, Object> {
}
