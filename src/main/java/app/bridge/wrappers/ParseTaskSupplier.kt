/*
 * Holds three values and a kind so a parse step can run later through the argument-free
 * ValueProducer.invoke. Kinds 0 and 1 pass a parser, an Fl, and either a list or an IntRef to
 * Fl.a. Every other kind passes a producer, M0 and Eg to e.a.
 */
package app.bridge.wrappers

import callbacks.ValueProducer
import com.inmobi.media.Eg
import com.inmobi.media.Fl
import com.inmobi.media.M0
import org.xmlpull.v1.XmlPullParser

class ParseTaskSupplier(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : ValueProducer {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return Fl.a(
                first as XmlPullParser,
                second as Fl,
                third as ArrayList<*>
            )
            1 -> return Fl.a(
                first as XmlPullParser,
                second as Fl,
                third as kotlin.jvm.internal.Ref.IntRef
            )
            else -> return com.inmobi.media.e.a(
                first as ValueProducer,
                second as M0,
                third as Eg
            )
        }
    }
}
