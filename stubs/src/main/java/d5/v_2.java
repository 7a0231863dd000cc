// Stand-in for an obfuscated coroutine context element type (one that keeps thread state).
package d5;

import kotlin.coroutines.CoroutineContext;

public interface v_2 extends CoroutineContext.Element {
}
