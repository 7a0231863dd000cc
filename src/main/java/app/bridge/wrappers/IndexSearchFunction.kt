/*
 * Gives a two-argument function whose captured target and kind select the work. Kinds 0 and 1
 * forward a string and a map to helpers. Kinds 2 and 3 search text from a start index and return
 * Pair(position, match length), or null when nothing is found. The remaining kind checks one
 * context element against a SafeCollector's context and returns an updated count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bridge.wrappers

import com.inmobi.media.Ua
import com.inmobi.media.V5
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class IndexSearchFunction(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> return Ua.a(target as Ua, first as String, second as Map<*, *>)
            1 -> return V5.a(target as V5, first as String, second as Map<*, *>)
            2 -> {
                // Matching is case-sensitive and the reported length is always 1. For example, for
                // text a,b;c with chars comma and semicolon, searching from index 2 returns
                // Pair(3, 1).
                return (first as CharSequence).indexOfAny(target as CharArray, second as Int, false).takeIf { it >= 0 }?.let { Pair(it, 1) }
            }
            3 -> {
                // Finds the first of the strings occurring at or after the start index
                val text = first as CharSequence
                val strings = target as List<*>
                var current = second as Int
                var match: Pair<Int, String>? = null
                if (strings.size == 1) {
                    val string = strings.single() as String
                    match = text.indexOf(string, current, false).takeIf { it >= 0 }?.let { Pair(it, string) }
                } else {
                    if (current < 0) current = 0
                    // Positions run from the start up to text.length inclusive. A start beyond the
                    // end leaves the loop unrun and the result null.
                    val progression: IntProgression = current..text.length
                    val step = progression.step
                    val end = progression.last
                    if ((step > 0 && current <= end) || (step < 0 && end <= current)) {
                        while (true) {
                            var found: String? = null
                            if (text is String) {
                                for (item in strings) {
                                    val itemStr = item as String
                                    // regionMatches is false when the string would run past the
                                    // end of text, and the first list entry that fits wins. With
                                    // strings a then ab, text xab and start 0, position 1 gives
                                    // Pair(1, 1), not Pair(1, 2).
                                    if (itemStr.regionMatches(0, text, current, itemStr.length, false)) {
                                        found = itemStr
                                        break
                                    }
                                }
                            } else {
                                for (item in strings) {
                                    val itemStr = item as String
                                    if (itemStr.regionMatches(0, text, current, itemStr.length, false)) {
                                        found = itemStr
                                        break
                                    }
                                }
                            }
                            if (found != null) {
                                match = Pair(current, found)
                                break
                            }
                            if (current == end) break
                            current += step
                        }
                    }
                }
                return match?.let { Pair(it.first, it.second.length) }
            }
            else -> {
                // Counts elements matching the collector's context; Int.MIN_VALUE marks a mismatch
                val collector = target as SafeCollector<*>
                val currentIndex = first as Int
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                // The emitted job is followed up through ScopeCoroutine parents until it reaches
                // the collector's job, a null parent or a job of another kind. Stopping anywhere
                // but the collector's job means the emission came from a different coroutine.
                if (key === Job) {
                    val job = collectElement as Job?
                    var childCheck: Job? = element as Job
                    while (childCheck != null && childCheck !== job && childCheck is ScopeCoroutine<*>) {
                        childCheck = childCheck.parentHandle?.parent
                    }
                    if (childCheck !== job) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $childCheck, expected child of $job.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // One is added only when the collector's context has a job. A jobless
                    // collector accepts an emitted job whose chain ends in null without counting
                    // it.
                    return if (job != null) currentIndex + 1 else currentIndex
                }
                // Any other element must be the very instance the collector's context holds under
                // the same key; the comparison is by identity, not equals.
                return if (element === collectElement) currentIndex + 1 else Int.MIN_VALUE
            }
        }
    }
}
