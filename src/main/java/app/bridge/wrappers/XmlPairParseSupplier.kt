/*
 * Defers one of two Fl.a calls that parse into two ObjectRef holders until invoke.
 */
package app.bridge.wrappers

import callbacks.ValueProducer
import com.inmobi.media.Fl
import org.xmlpull.v1.XmlPullParser
import kotlin.jvm.internal.Ref

class XmlPairParseSupplier private constructor(
    val kind: Int,
    val parser: XmlPullParser,
    val helper: Fl,
    val first: Ref.ObjectRef<*>,
    val second: Ref.ObjectRef<*>
) : ValueProducer {
    /**
     * The constructor is picked by argument order: helper before the first holder gives kind 1,
     * and helper after it gives kind 0. invoke then calls Fl.a with that same order.
     */
    constructor(parser: XmlPullParser, helper: Fl, first: Ref.ObjectRef<*>, second: Ref.ObjectRef<*>) :
        this(1, parser, helper, first, second)

    constructor(parser: XmlPullParser, first: Ref.ObjectRef<*>, helper: Fl, second: Ref.ObjectRef<*>) :
        this(0, parser, helper, first, second)

    override fun invoke(): Any? {
        when (kind) {
            0 -> return Fl.a(parser, first, helper, second)
            else -> return Fl.a(parser, helper, first, second)
        }
    }
}
