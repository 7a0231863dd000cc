// Stand-in for the obfuscated Kotlin Function0 (S4.a): a no-argument function, usable as a lazy initializer.
package S4;

import kotlin.jvm.functions.Function0;

public interface a extends Function0<Object> {
}
