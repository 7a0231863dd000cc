/*
 * Packs two captured values and a kind into a one-argument function, so a three-input call can be
 * passed around as a callback whose last input comes from the caller. Invoking casts first, second
 * and the argument to the types the kind expects. Most kinds forward them to a static helper and
 * return its result, while kinds 8 to 10 do the work inline and return Unit. A kind paired with
 * the wrong values fails with a cast exception only at invoke time, not at construction. Kinds
 * above 10 or below 0 go to VideoManagerModule.b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bridge.wrappers

import billing.BillingSession
import com.brentvatne.react.VideoManagerModule
import com.dooboolab.rniap.RNIapModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.runtime.internal.bolts.Task
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ff
import com.inmobi.media.Hc
import com.inmobi.media.ci
import com.inmobi.media.gk
import com.inmobi.media.va
import com.reactnativeradioplayer.RadioPlayerService
import kotlinx.coroutines.android.HandlerContext
import player.VideoPlayerView
import processing.ListProcessor
import radio.PlaybackState
import kotlin.coroutines.Continuation

class CallbackFunction(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(context: Any?): Any? {
        when (kind) {
            // Kinds 0 to 2 share one receiver type and differ only in the type of second, which
            // selects the Hc.a overload.
            0 -> return Hc.a(first as Hc, second as AdMetaInfo, context as InMobiNative)
            1 -> return Hc.a(first as Hc, second as InMobiAdRequestStatus, context as InMobiNative)
            2 -> return Hc.a(first as Hc, second as gk, context as InMobiNative)
            3 -> return va.a(first as va, second as Ff, context as ci)
            4 -> {
                val productId = first as String
                val promise = second as Promise
                val billing = context as BillingSession
                return RNIapModule.s(productId, promise, billing)
            }
            5 -> {
                val processor = first as ListProcessor
                val items = second as ArrayList<*>
                val cont = context as Continuation<*>
                return com.facebook.imagepipeline.nativecode.b_2.o(processor, items, cont)
            }
            6 -> {
                val host = first as ReactHostImpl
                val type = second as String
                val task = context as Task<*>
                return ReactHostImpl.S(host, type, task)
            }
            7 -> {
                val host = first as ReactHostImpl
                val loader = second as JSBundleLoader
                val instance = context as ReactInstance
                return ReactHostImpl.q(host, loader, instance)
            }
            8 -> {
                val sender = first as HandlerContext
                // The handler is read through reflection from the HandlerContext field named
                // handler, with access forced on. If that field is absent, getDeclaredField throws
                // NoSuchFieldException and nothing is removed.
                val runnable = second as com.google.android.exoplayer2.audio.l_2
                // Removes any pending posts of runnable from the handler's queue. If none are queued,
                // nothing happens.
                (HandlerContext::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(sender) as android.os.Handler).removeCallbacks(runnable)
                return Unit
            }
            9 -> {
                val service = first as RadioPlayerService
                val state = second as PlaybackState
                val isPlaying = context as Boolean
                // When isPlaying is true, the state is forced to PLAYING before the comparison. So
                // with a captured PAUSED state the callback receives PLAYING's value, while with
                // isPlaying false and the same state instance nothing is reported.
                if (isPlaying) {
                    RadioPlayerService.C
                    service.state = PlaybackState.PLAYING
                }
                val current = service.state
                // The change callback fires only when service.callback is set and the current state
                // differs by identity from the captured one. A null state is never reported.
                if (current != null && current !== state) {
                    service.callback?.let {
                        it.callbackStateChange(current.value)
                    }
                }
                return Unit
            }
            10 -> {
                val eventName = first as String
                val eventData = second as Map<*, *>?
                val map = context as WritableMap
                // The body starts empty, so a null eventData still yields a data entry holding an
                // empty map.
                val eventBody = Arguments.createMap()
                if (eventData != null) {
                    for ((k, v) in eventData.entries) {
                        // Each key must be a String and each value a String or null. Any other
                        // type throws ClassCastException partway through, and map stays untouched
                        // because event and data are written only after the loop.
                        eventBody.putString(k as String, v as String?)
                    }
                }
                map.putString("event", eventName)
                map.putMap("data", eventBody)
                return Unit
            }
            else -> {
                val config = first as ReadableMap
                val manager = second as VideoManagerModule
                val view = context as VideoPlayerView
                return VideoManagerModule.b(config, manager, view)
            }
        }
    }
}
