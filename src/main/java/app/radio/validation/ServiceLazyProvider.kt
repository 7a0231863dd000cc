/*
 * Returns one service-derived value per index. Index 0 gives the audio manager and index 1 the
 * music stream's maximum volume. Any other index gives a value taken from the audio manager on API
 * 28 and later, and 0 before that.
 */
package app.radio.validation

import android.content.Context
import android.media.AudioManager
import android.os.Build
import com.reactnativeradioplayer.RadioPlayerService

class ServiceLazyProvider(private val service: RadioPlayerService, private val index: Int) :
    () -> Any {

    override fun invoke(): Any =
        when (index) {
            0 -> {
                service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            1 -> {
                service.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) androidx.work.impl.background.systemjob.a.a(service.getAudioManager()) else 0
            }
        }
}
