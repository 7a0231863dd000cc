/*
 * Stores the audio manager on the module, then on the main dispatcher registers the module's
 * device callback. It also checks once whether headphones are already connected. Only a true
 * status is reported from here; a false result sends nothing.
 */
package app.radio.validation

import android.content.Context
import android.media.AudioManager
import android.util.Log
import com.reactnativeradioplayer.RadioPlayerModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Looks up the audio manager and registers the audio-device callback on the main dispatcher. */
class AudioSetupCoroutine(private val module: RadioPlayerModule) {

    suspend fun run() {
        try {
            module.audioManager = module.reactApplicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            withContext(Dispatchers.Main) {
                try {
                    module.audioManager?.registerAudioDeviceCallback(module.audioDeviceCallback, null)
                    val connectedHeadphones = module.areHeadphonesConnected(module.reactApplicationContext)
                    if (connectedHeadphones) module.callbackHeadphoneStatus(true)
                } catch (e: Exception) {
                    // Failures inside the main-thread block are logged under the RadioPlayerModule
                    // tag. Failures from the outer service lookup are caught without logging.
                    Log.e("RadioPlayerModule", "Error registering audio device callback1 : ${e.message}")
                }
            }
        } catch (ex: Exception) { ex.message }
    }
}
