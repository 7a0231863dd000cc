/*
 * Forwards audio device additions and removals to AudioDeviceRunnable, starting a new thread for
 * each event. Removals are tagged 0 and additions 1 so the runnable can tell them apart.
 */
package app.radio.validation

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import com.reactnativeradioplayer.RadioPlayerModule

class AudioDeviceChangeListener(private val module: RadioPlayerModule) : AudioDeviceCallback() {

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        Thread(AudioDeviceRunnable(removedDevices, module, 0)).start()
    }

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        Thread(AudioDeviceRunnable(addedDevices, module, 1)).start()
    }
}
