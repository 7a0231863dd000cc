/*
 * Wraps a captured boolean as a one-argument function whose kind picks the action. Kinds 1 to 4
 * store the flag in the WritableMap argument under a fixed key and return Unit. Kind 0 and all
 * other kinds hand the flag and the cast argument to a static helper.
 */
package app.bridge.wrappers

import com.brentvatne.react.VideoManagerModule
import com.facebook.react.bridge.WritableMap
import com.inmobi.media.ci
import com.inmobi.media.va
import player.VideoPlayerView

class BooleanArgFunction(val flag: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? {
        when (kind) {
            0 -> return va.a(flag, context as ci)
            1 -> {
                (context as WritableMap).putBoolean("isActive", flag)
                return Unit
            }
            2 -> {
                (context as WritableMap).putBoolean("isBuffering", flag)
                return Unit
            }
            3 -> {
                (context as WritableMap).putBoolean("hasAudioFocus", flag)
                return Unit
            }
            4 -> {
                (context as WritableMap).putBoolean("isVisible", flag)
                return Unit
            }
            else -> return VideoManagerModule.e(flag, context as VideoPlayerView)
        }
    }
}
