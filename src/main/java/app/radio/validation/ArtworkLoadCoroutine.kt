/*
 * Builds the player notification for the radio service. It first turns the artist and song text
 * into a "Now Playing" line and draws the notification drawable into a bitmap, on whatever
 * dispatcher calls load. Only then does it switch to the main dispatcher, where it builds the
 * notification manager and wires it to the player and media session. The description adapter and
 * notification listener it creates share the same data holder.
 */
package app.radio.validation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.gms.internal.ads.O3
import com.reactnativeradioplayer.R
import com.reactnativeradioplayer.RadioPlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Renders the notification artwork into a bitmap and then builds the notification on the main dispatcher. */
class ArtworkLoadCoroutine(private val data: O3) {

    suspend fun load() {
        val artist = data.c as String
        val song = data.d as String

        // Both artist and song must be non-empty to get "artist - song". If either is empty, for
        // example artist "Foo" with an empty song, the line falls back to the e value.
        val notificationTitle = if (artist.isNotEmpty() && song.isNotEmpty())
            "Now Playing: $artist - $song"
        else
            "Now Playing: ${data.e as String?}"
            
        val loadingIcon = ContextCompat.getDrawable(data.g as RadioPlayerService, R.drawable.notification_img)
        val bitmap = loadingIcon?.let {
            // Each side is clamped to 256 on its own, so a 512x128 drawable yields a 256x128
            // bitmap and the aspect ratio is not kept.
            val width = if (it.intrinsicWidth > 256) 256 else it.intrinsicWidth
            val height = if (it.intrinsicHeight > 256) 256 else it.intrinsicHeight
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { b ->
                val canvas = Canvas(b)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }
        }
        // All notification manager and player calls happen inside this main-thread block. Any
        // exception while building is printed and swallowed, so load still returns normally.
        withContext(Dispatchers.Main) {
            try {
                val notification = PlayerNotificationManager
                    .Builder(data.g as RadioPlayerService, 1717, "ExampleStationPlayer")
                    .setChannelImportance(android.app.NotificationManager.IMPORTANCE_HIGH)
                    .setMediaDescriptionAdapter(
                        NotificationDescriptionAdapter(data, notificationTitle, bitmap)
                    )
                    .setNotificationListener(ServiceNotificationListener(data))
                    .build()

                with(notification) {
                    setPlayer(data.h as ExoPlayer?)
                    setUsePlayPauseActions(true)
                    setSmallIcon(R.drawable.notification_sm_img)
                    setColor(Color.BLACK)
                    setColorized(true)
                    setUseChronometer(false)
                    (data.f as MediaSessionCompat?)?.let { mediaSession ->
                        mediaSession.a.b?.let { token -> setMediaSessionToken(token) }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
