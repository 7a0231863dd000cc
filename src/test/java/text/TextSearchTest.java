/*
 * Tests two wrappers whose behaviour is picked by an integer code. IndexSearchFunction finds the
 * first match of any of several chars or strings from a start offset and returns (index, length)
 * or null. With code 9 it checks context elements against a flow collector's context.
 * ConverterFunction filters context elements.
 */
package text;

import static org.junit.Assert.*;

import app.bridge.wrappers.ConverterFunction;
import app.bridge.wrappers.IndexSearchFunction;
import java.util.Arrays;
import java.util.Collections;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import org.junit.Test;

public class TextSearchTest {
    @Test
    public void findsCharsAndStrings() {
        IndexSearchFunction chars = new IndexSearchFunction(new char[] {'x', 'c'}, 2);
        // 'c' at index 2 comes before 'x' at 3, so the earliest match among the chars wins,
        // whatever their order in the array.
        assertEquals(new Pair<>(2, 1), chars.invoke("abcx", 0));
        assertEquals(new Pair<>(3, 1), chars.invoke("abcx", 3));
        // A start equal to the text length finds nothing and gives null.
        assertNull(chars.invoke("abcx", 4));

        // The search begins at offset 1 and skips the text before it, so "ab" is found at index 4
        // with length 2.
        assertEquals(new Pair<>(4, 2), new IndexSearchFunction(Collections.singletonList("ab"), 3).invoke("xxxxab", 1));
        IndexSearchFunction several = new IndexSearchFunction(Arrays.asList("a", "ab"), 3);
        // Both candidates match at index 0, and the reported length is 1, so "a" is chosen over
        // "ab".
        assertEquals(new Pair<>(0, 1), several.invoke("abc", 0));
        // Any CharSequence is accepted, and a negative start behaves like 0: the first "a" in
        // "bbab" is at 2.
        assertEquals(new Pair<>(2, 1), several.invoke(new StringBuilder("bbab"), -5));
        assertNull(several.invoke("abc", 4));
        // The empty candidate matches at offset 3, the text's length, with length 0, while "z"
        // never matches.
        assertEquals(new Pair<>(3, 0), new IndexSearchFunction(Arrays.asList("z", ""), 3).invoke("abc", 3));
    }

    @Test
    public void flowInvariant() {
        Job job = JobKt.Job(null);
        CoroutineName name = new CoroutineName("n");
        // The collector's context holds exactly this job and this name; code 9 compares each
        // element passed in against it and folds a running count.
        IndexSearchFunction count = new IndexSearchFunction(new SafeCollector<Object>((v, c) -> Unit.INSTANCE, job.plus(name)), 9);
        assertEquals(1, count.invoke(0, job));
        assertEquals(2, count.invoke(1, name));
        // An equal but distinct CoroutineName gives Integer.MIN_VALUE, so elements are matched by
        // reference, not by equals.
        assertEquals(Integer.MIN_VALUE, count.invoke(1, new CoroutineName("n")));
        Continuation<Object> cont = new Continuation<Object>() {
            public CoroutineContext getContext() { return job; }
            public void resumeWith(Object result) { }
        };
        // A ScopeCoroutine whose parent context is the collector's job is accepted as that job.
        assertEquals(1, count.invoke(0, new ScopeCoroutine<>(job, cont)));
        try {
            // A job unrelated to the collector's context makes the check throw.
            count.invoke(0, JobKt.Job(null));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("Flow invariant is violated"));
        }
    }

    @Test
    public void convertsElements() {
        // The element reports Job.Key as its key and folds only itself.
        d5.v_2 element = new d5.v_2() {
            public CoroutineContext.Key<?> getKey() { return Job.Key; }
            public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> op) { return op.invoke(initial, this); }
            public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return null; }
            public CoroutineContext minusKey(CoroutineContext.Key<?> key) { return this; }
            public CoroutineContext plus(CoroutineContext context) { return context; }
        };
        ConverterFunction filter = new ConverterFunction(23);
        // Code 23 passes an element of this type through unchanged and maps other context elements
        // to null.
        assertSame(element, filter.invoke(element));
        assertNull(filter.invoke(new CoroutineName("x")));
        try {
            // A value that is not a context element fails the cast.
            filter.invoke("text");
            fail();
        } catch (ClassCastException expected) {
        }
        assertSame(Unit.INSTANCE, new ConverterFunction(24).invoke(null));
    }
}
