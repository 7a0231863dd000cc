/*
 * Wraps a single static conversion as a one-argument function chosen by kind alone, with no
 * captured values. Each kind casts the input to one expected type and returns what the matching
 * helper returns. Several helpers share a name and are told apart by the input type: kinds 8 and
 * 10 both call ci.a, one with ki and one with JSONObject. An input of the wrong type throws at
 * invoke time. Kinds above 25 or below 0 go to VideoManagerModule.d.
 */
package app.bridge.wrappers

import com.brentvatne.react.VideoManagerModule
import com.facebook.react.ReactHost
import com.facebook.react.common.mapbuffer.MapBuffer
import com.facebook.react.common.mapbuffer.ReadableMapBuffer
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactHostDelegate
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsLocalAccessor
import com.facebook.react.packagerconnection.FileIoHandler
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.B1
import com.inmobi.media.I2_2
import com.inmobi.media.Jh
import com.inmobi.media.Lg
import com.inmobi.media.Se
import com.inmobi.media.Vg
import com.inmobi.media.Wg
import com.inmobi.media.Wj
import com.inmobi.media.ci
import com.inmobi.media.d6
import com.inmobi.media.ki
import com.inmobi.media.r7
import com.inmobi.media.w3_2
import org.json.JSONObject
import player.VideoPlayerView
import kotlin.coroutines.CoroutineContext

class ConverterFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return B1.a(input as AppSetIdInfo)
            1 -> return Jh.a(input as I2_2)
            2 -> return Lg.a(input as String)
            3 -> return Lg.b(input as String)
            4 -> return Se.a(input as MutableMap.MutableEntry<*, *>)
            5 -> return Vg.a(input as Wg)
            6 -> return Wj.a(input as I2_2)
            7 -> return ci.b(input as ki)
            8 -> return ci.a(input as ki)
            9 -> return ci.c(input as ki)
            10 -> return ci.a(input as JSONObject)
            11 -> return d6.a(input as Int)
            12 -> return r7.a(input as ci)
            13 -> return w3_2.a(input as I2_2)
            14 -> return ReactNativeFeatureFlagsLocalAccessor.b(input as String)
            15 -> return ReactNativeFeatureFlagsLocalAccessor.a(input as String)
            16 -> return ReactHost.a(input as Boolean)
            17 -> return ReadableMapBuffer.b(input as MapBuffer.Entry)
            18 -> return DefaultReactHost.b(input as Exception)
            19 -> return DefaultReactHost.a(input as Exception)
            20 -> return DefaultReactHost.c(input as Exception)
            21 -> return DefaultReactHostDelegate.a(input as Exception)
            22 -> return FileIoHandler.a(input as MutableMap.MutableEntry<*, *>)
            // The safe cast here means an element of another type yields null instead of throwing,
            // though the input must still be a CoroutineContext.Element.
            23 -> return (input as CoroutineContext.Element) as? d5.v_2
            // Kind 24 ignores its input entirely, so even null is accepted.
            24 -> return Unit
            25 -> return VideoManagerModule.f(input as VideoPlayerView)
            else -> return VideoManagerModule.d(input as VideoPlayerView)
        }
    }
}
