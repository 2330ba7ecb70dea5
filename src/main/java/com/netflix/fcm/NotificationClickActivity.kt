/*
 * Turns a notification tap into an acknowledged event and reopens the app. The action and data
 * extra of the starting intent decide everything: the click action forwards the data to the
 * notifications API and to a fresh launch intent, and any other action is only logged.
 */
package com.netflix.fcm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

/**
 * Activity to handle notification clicks.
 * It extracts the notification data from the intent, reports the click and brings up the app's launch activity.
 */
class NotificationClickActivity: AppCompatActivity() {

    companion object {
        const val ACTION_NOTIFICATION_CLICKED = "com.netflix.fcm.NOTIFICATION_CLICKED"
        const val EXTRA_DATA = "com.netflix.fcm.EXTRA_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = this.intent.action
        val data = this.intent.getStringExtra(EXTRA_DATA)
        when (action) {
                ACTION_NOTIFICATION_CLICKED -> {
                    // A missing extra is sent as the JSON object "{}", so the event always
                    // receives a JSON string.
                    NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(
                        NotificationEvent.ACKNOWLEDGED, data ?: "{}"
                    )
                    Log.i("nf_NotificationActionReceiver", "Notification clicked: $data")
                    val context = this
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry, and the safe calls then skip starting anything;
                    // FLAG_ACTIVITY_SINGLE_TOP lets a launch activity already on top receive this
                    // intent instead of a new instance.
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                        putExtra("notification_data", data)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    launchIntent?.let { context.startActivity(it) }
                }
                else -> Log.w("nf_NotificationActionReceiver", "Unknown action received: $action")
            }
    }
}
