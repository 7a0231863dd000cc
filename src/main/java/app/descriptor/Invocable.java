/*
 * A Descriptor that is also a one-argument Kotlin function, adding invalidate and get(Object).
 */
package app.descriptor;

import kotlin.jvm.functions.Function1;

public interface Invocable extends Descriptor, Function1 {
    void invalidate();

    Object get(Object obj);
}
