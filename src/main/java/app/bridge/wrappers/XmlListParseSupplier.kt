/*
 * Defers one of two Fl.a list-parsing calls until invoke, with the kind fixed by which public
 * constructor is used.
 */
package app.bridge.wrappers

import callbacks.ValueProducer
import com.inmobi.media.Fl
import org.xmlpull.v1.XmlPullParser
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * hint and state are stored as Serializable so both variants share the fields. invoke casts them
 * back to the types its kind was built with.
 */
class XmlListParseSupplier private constructor(
    val kind: Int,
    val parser: XmlPullParser,
    val helper: Fl,
    val list: ArrayList<*>,
    val hint: Serializable,
    val state: Serializable
) : ValueProducer {
    /**
     * Fixes kind 0, where hint is a BooleanRef and state is a second list.
     */
    constructor(parser: XmlPullParser, helper: Fl, list: ArrayList<*>, hint: Ref.BooleanRef, state: ArrayList<*>) :
        this(0, parser, helper, list, hint, state)

    /**
     * The list goes last in this variant's call, after the two reference holders.
     */
    constructor(parser: XmlPullParser, helper: Fl, state: Ref.ObjectRef<*>, hint: Ref.ObjectRef<*>, list: ArrayList<*>) :
        this(1, parser, helper, list, hint, state)

    override fun invoke(): Any? {
        when (kind) {
            0 -> return Fl.a(
                parser,
                helper,
                list,
                hint as Ref.BooleanRef,
                state as ArrayList<*>
            )
            else -> return Fl.a(
                parser,
                helper,
                state as Ref.ObjectRef<*>,
                hint as Ref.ObjectRef<*>,
                list
            )
        }
    }
}
