/*
 * Defers an Fl parse call over a parser and an ObjectRef holder until invoke. Kind 0 calls Fl.b
 * and every other kind calls Fl.a.
 */
package app.bridge.wrappers

import callbacks.ValueProducer
import com.inmobi.media.Fl
import org.xmlpull.v1.XmlPullParser
import kotlin.jvm.internal.Ref

class XmlFieldParseSupplier(
    val parser: XmlPullParser,
    val helper: Fl,
    val holder: Ref.ObjectRef<*>,
    val kind: Int
) : ValueProducer {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return Fl.b(parser, helper, holder)
            else -> return Fl.a(parser, helper, holder)
        }
    }
}
