/*
 * Receives the delete broadcast attached to each posted notification and reports a DISMISSED
 * event, carrying that notification's JSON data, to the NetflixGames notifications API.
 */
package com.netflix.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

class NotificationDismissActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        val messageData = intent?.getStringExtra("com.netflix.fcm.EXTRA_DATA")

        when (action) {
            "com.netflix.fcm.NOTIFICATION_DISMISSED" -> {
                // A missing extra is reported as the empty JSON object "{}"; any other action,
                // including one from a null intent, is only logged.
                NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(
                    NotificationEvent.DISMISSED,
                    messageData ?: "{}"
                )
                Log.verbose(TAG, "Notification dismissed: ${messageData}")
            }
            else -> {
                Log.warn(TAG, "Unknown action received: $action")
            }
        }
    }

    companion object {
        private const val TAG = "nf_NotificationDismissActionReceiver"
    }
}
