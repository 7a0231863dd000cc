/*
 * Ties the service's foreground state to the player notification. An ongoing notification promotes
 * the service to the foreground, and any exception from startForeground is ignored.
 */
package app.radio.validation

import android.app.Notification
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.gms.internal.ads.O3
import com.reactnativeradioplayer.RadioPlayerService

class ServiceNotificationListener(private val data: O3) : PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        if (ongoing) {
            val service = data.i as RadioPlayerService
            try {
                service.startForeground(notificationId, notification)
            } catch ( _: Exception) {}
        }
    }

    /**
     * Every cancellation stops the service, whether or not the user dismissed the notification.
     */
    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        (data.i as RadioPlayerService).stopSelf()
    }
}
