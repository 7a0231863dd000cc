/*
 * Switches playback to a new station. It cancels the previously posted runnable, stores the
 * station metadata on the service, and starts an artwork download. It then prepares the player
 * with a progressive HTTP source and posts a fresh runnable, kept in eventListener so the next
 * call can cancel it.
 */
package app.radio.validation

import android.os.Handler

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.reactnativeradioplayer.RadioPlayerService

import app.task.DispatchRunnable

class PlaybackStarter(
    private val service: RadioPlayerService,
    private val title: String,
    private val artworkUrl: String,
    private val autoPlay: Boolean,
    private val streamUrl: String,
) {
    fun run() {
        // Stops the runnable posted by an earlier call from running after the switch.
        service.eventListener?.let { service.handler.removeCallbacks(it) }

        service.currentRadio = title
        service.artUri = artworkUrl
        service.autoPlay = autoPlay
        // Artist and track are reset to empty for the new station.
        service.currentArtist = ""
        service.currentTrack = ""

        try {
            // A null callback or artUri throws inside this try and is swallowed, so playback
            // continues without artwork.
            val callback = requireNotNull(service.callback) { "callback" }
            val bitmapTask = BitmapDownloadTask()
            bitmapTask.callback = callback
            bitmapTask.imageUrl = service.artUri!!
            bitmapTask.execute()
        } catch (e: Exception) {
            // Artwork failures do not block playback
        }

        val httpDataSourceFactory =
            DefaultHttpDataSource.Factory()
                .setUserAgent("Example Media Client")

        val mediaSource =
            ProgressiveMediaSource.Factory(httpDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(streamUrl))

        // Without a player nothing is prepared, though metadata is still updated and the runnable
        // still posted.
        service.player?.let { player ->
            player.setMediaSource(mediaSource)
            player.prepare()
            player.playWhenReady = true
        }

        service.mediaSession?.b(true)
        service.mediaSession?.b(true)

        if (service.autoPlay) {
            // Only autoPlay shows the notification; playWhenReady is set true either way.
            service.startNotification("", title)
        }

        val runnable = DispatchRunnable(service, 17)
        // Stored before posting so a later run() can remove it.
        service.eventListener = runnable
        service.handler.post(runnable)
    }
}
