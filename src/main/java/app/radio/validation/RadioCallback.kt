/*
 * Each method emits one named event through the module, carrying either a single value or a React
 * Native map built in place.
 */
package app.radio.validation

import android.graphics.Bitmap
import com.facebook.react.bridge.Arguments
import com.reactnativeradioplayer.RadioPlayerModule

/** Forwards the radio service's events to JavaScript through the module. */
class RadioCallback(private val module: RadioPlayerModule) {
    /**
     * Keeps the latest artwork for later reads, because the onArtwork event only says whether
     * artwork exists.
     */
    var artwork: Bitmap? = null

    /**
     * Converted to a double, the numeric type the bridge carries.
     */
    fun callbackTime(seconds: Long) = module.emit("onTime", seconds.toDouble())

    fun callbackViolation(message: String) = module.emit("onViolation", message)

    /**
     * The bitmap is stored before the event goes out, so a listener reacting to onArtwork already
     * finds it. A null bitmap clears the stored artwork and emits false.
     */
    fun callbackBitmapTask(bitmap: Bitmap?) {
        artwork = bitmap
        module.emit("onArtwork", bitmap != null)
    }

    fun callbackVolume(volume: Int) = module.emit("onVolume", volume)

    /**
     * The short band levels are widened to Int, because the map has no short setter; for example,
     * -1500 stays -1500.
     */
    fun callbackBands(bands: Short, minLevel: Short, maxLevel: Short, bassBoostVolume: Int, maxBassBoost: Int) =
        module.emit("onBands", Arguments.createMap().apply {
            putInt("bands", bands.toInt())
            putInt("minLevel", minLevel.toInt())
            putInt("maxLevel", maxLevel.toInt())
            putInt("bassBoostVolume", bassBoostVolume)
            putInt("maxBassBoost", maxBassBoost)
        })

    /**
     * Groups two diagnostic values into one onDebug payload.
     */
    fun callbackDebug(immersiveAudioLevel: Int, spatializerEnabled: Boolean) =
        module.emit("onDebug", Arguments.createMap().apply {
            putInt("immersiveAudioLevel", immersiveAudioLevel)
            putBoolean("spatializerEnabled", spatializerEnabled)
        })

    fun callbackError(code: String) = module.emit("onError", code)

    fun callbackStateChange(state: String) = module.emit("onStateChange", state)
}
