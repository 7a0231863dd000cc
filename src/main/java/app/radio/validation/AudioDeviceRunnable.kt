/*
 * Runs as a posted task over one batch of audio devices, with mode choosing between plug-in and
 * unplug handling.
 */
package app.radio.validation

import android.media.AudioDeviceInfo
import com.reactnativeradioplayer.RadioPlayerModule

/** Reports headphones plugged in (mode 1), or unplugged (mode 0) once no other headphones remain. */
class AudioDeviceRunnable(
    private val devices: Array<out AudioDeviceInfo>,
    private val module: RadioPlayerModule,
    private val mode: Int,
) : Runnable {
    override fun run() {
        // Returns early when no device in the batch is headphones, so other audio outputs never
        // cause a report.
        if (devices.none { RadioPlayerModule.isHeadphones(it) }) return
        // On unplug, the module's own check of all connected outputs decides whether false is
        // sent.
        if (mode == 1) module.callbackHeadphoneStatus(true)
        else if (!module.areHeadphonesConnected(module.reactApplicationContext)) module.callbackHeadphoneStatus(false)
    }
}
