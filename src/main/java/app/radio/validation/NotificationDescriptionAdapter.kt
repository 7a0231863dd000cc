/*
 * Supplies the player notification's body text, title, large icon and tap action. The text and
 * bitmap are fixed when the adapter is built, so showing a different song needs a new adapter.
 */
package app.radio.validation

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.gms.internal.ads.O3
import com.reactnativeradioplayer.RadioPlayerService

class NotificationDescriptionAdapter(
    private val data: O3,
    private val contentText: String,
    private val largeIcon: Bitmap?
) : PlayerNotificationManager.MediaDescriptionAdapter {

    override fun getCurrentContentText(player: Player): String =
        contentText

    override fun getCurrentContentTitle(player: Player): String =
        data.e as String

    /**
     * The bitmap is returned directly, so the BitmapCallback is never used for a later load.
     */
    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? =
        largeIcon

    /**
     * A tap opens the app's launcher activity in a new task. FLAG_IMMUTABLE is set because Android
     * 12 and later require every PendingIntent to declare its mutability.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val service = data.g as RadioPlayerService
        val launcherIntent = service.packageManager
            .getLaunchIntentForPackage(service.packageName)
            ?.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        return PendingIntent.getActivity(
            service,
            0,
            launcherIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
