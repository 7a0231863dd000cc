/*
 * Runs one player operation on the radio service, chosen by an integer code. The operations read
 * and replace shared service fields: player, mediaSession, equalizer and bassBoost. Code 4 creates
 * the player and session, and must come first. Code 0 then needs the player's audio session. Codes
 * 3, 5 and 7 quietly do nothing without a player, while code 1 throws. Code 2 chains to code 5
 * after 200 ms, and any unlisted code acts as a buffering-timeout check.
 */
package app.radio.validation

import android.content.Context
import android.media.AudioManager
import android.media.MediaRouter
import android.media.audiofx.Equalizer
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.reactnativeradioplayer.RadioPlayerService

/**
 * Runs one of several player commands on the [RadioPlayerService], selected by [command].
 */
class PlayerCommandRunnable(private val service: RadioPlayerService, private val command: Int) :
    Runnable {
    override fun run() {
        when (command) {
            0 -> {
                try {
                    val mediaRouter = service.appContext!!
                        .getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
                    // Unfiltered events make the route callback receive changes for all routes,
                    // even those that do not match the user route type.
                    val flags = MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
                    val mediaRouterCallback = RouteVolumeCallback(service)
                    mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_USER, mediaRouterCallback, flags)
                    // The equalizer attaches to the player's audio session, so the player from
                    // code 4 must exist. Otherwise the !! throws and the empty catch skips the
                    // rest of this block.
                    val audioSessionId = service.player?.audioSessionId!!
                    service.equalizer = Equalizer(1000, audioSessionId).apply {
                        enabled = true
                    }
                    val numberOfBands = service.equalizer?.numberOfBands
                    // Index 0 of bandLevelRange is the lowest band level and index 1 the highest,
                    // both in millibels.
                    val minEQLevel = service.equalizer!!.bandLevelRange[0]
                    val maxEQLevel = service.equalizer!!.bandLevelRange[1]
                    val maxVolume = service.maxVolume.value
                    // Subtracts 20 percent of max volume, rounded down. Max 15 gives 15 - 3 = 12;
                    // max 16 gives 16 - 3 (from 3.2) = 13.
                    val targetVolumeBassBoost = maxVolume - (maxVolume * 0.2f).toInt()
                    val maxBassBoostLevel = service.maxBassBoostLevel.value
                    val volume = service.getAudioManager()
                        .getStreamVolume(AudioManager.STREAM_MUSIC)
                    // Volume and band data go out only when a callback is attached and a band
                    // count was read. Otherwise the computed values are discarded.
                    if (service.callback != null && numberOfBands != null) {
                        service.callback?.callbackVolume(volume)
                        service.callback?.callbackBands(numberOfBands, minEQLevel, maxEQLevel, targetVolumeBassBoost, maxBassBoostLevel)
                        // The spatializer API exists only from S_V2, so older devices skip the
                        // debug report.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                            val spatializer = service.getAudioManager().spatializer
                            val immersiveAudioLevel = spatializer.immersiveAudioLevel
                            val isEnabled = spatializer.isEnabled
                            service.callback?.callbackDebug(immersiveAudioLevel,isEnabled)
                        }
                    }
                } catch (_: Exception) {
                }
            }
            1 -> {
                // Unlike the other playback codes, this one throws when there is no player,
                // because of the !!.
                val isPlaying = service.player?.isPlaying!!
                if (isPlaying) service.player?.stop()
            }
            2 -> {
                // Handler() binds to the calling thread's looper, so code 2 must run on a looper
                // thread. Code 5 then runs on that same thread 200 ms later.
                Handler().postDelayed(
                    PlayerCommandRunnable(service, 5)
                    , 200
                )              }
            3 -> {
                service.player?.stop()
                service.mediaSession?.b(false)
            }
            4 -> {
                // This guard makes code 4 run only once: a later call keeps the existing player
                // and session.
                if (service.player == null) {
                    service.player = ExoPlayer.Builder(service.appContext!!).build().apply {
                        // Network wake mode holds a wake lock and a Wi-Fi lock during playback.
                        // Offload scheduling lets ExoPlayer's loop run less often during offloaded
                        // audio playback.
                        setWakeMode(C.WAKE_MODE_NETWORK)
                        experimentalSetOffloadSchedulingEnabled(true)
                        // The service itself receives the player's events.
                        addListener(service)
                    }

                    service.mediaSession = MediaSessionCompat(service.appContext!!, "ExampleStationPlayer")
                    var pbState = PlaybackStateCompat.STATE_PLAYING
                    var playbackSpeed = 1f
                    val customActions: MutableList<PlaybackStateCompat.CustomAction> = mutableListOf()
                    val time = SystemClock.elapsedRealtime()
                    // Without autoPlay, the session reports connecting at speed 0. With autoPlay it
                    // reports playing at speed 1.
                    if(!service.autoPlay){
                        pbState = PlaybackStateCompat.STATE_CONNECTING
                        playbackSpeed = 0f
                    }
                    // The initial state has an unknown position and zero buffered position, and
                    // offers only stop, pause and play. Its update time comes from
                    // elapsedRealtime, which is the clock that playback speed is measured against.
                    val playbackState = PlaybackStateCompat(
                        pbState,
                        PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                        0,
                        playbackSpeed,
                        PlaybackStateCompat.ACTION_STOP
                                or PlaybackStateCompat.ACTION_PAUSE
                                or PlaybackStateCompat.ACTION_PLAY,
                        0,
                        null,
                        time,
                        customActions,
                        MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong(),
                        null
                    )
                    service.mediaSession?.let {
                        it.a.a.setFlags(
                            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                                    or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                        )
                        it.setPlaybackState(playbackState)
                        // From here on the connector keeps the session's state in step with the
                        // player, replacing this initial state.
                        MediaSessionConnector(it).setPlayer(service.player)
                    }
                }
            }
            5 -> {
                service.player?.prepare()
                service.player?.setPlayWhenReady(true)
                service.player?.play()
            }
            6 -> {
                service.bassBoost?.release()
                // Clearing the field after release means a repeated code 6 finds null and does
                // nothing.
                service.bassBoost = null
            }
            7 -> {
                service.player?.pause()
            }
            8 -> {
                service.equalizer?.release()
                service.equalizer = null
            }
            else -> {
                // An error is reported only if the player is still buffering at the moment this
                // code runs.
                if (service.player?.playbackState == Player.STATE_BUFFERING) {
                    service.callback?.callbackError(
                        "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                    )
                }
            }
        }
    }
}
