/*
 * Turns an FCM data map into a system notification and reports RECEIVED and PRESENTED events for
 * it. show serializes the map to JSON once and reuses that string for both events and as the extra
 * in the click and dismiss intents, so NotificationClickActivity and
 * NotificationDismissActionReceiver get the same payload. The notification id comes from the
 * collapse key and also serves as the request code of both PendingIntents.
 */
package com.netflix.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.json.JSONObject
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import kotlin.random.Random

/**
 * This class is responsible for handling incoming notifications.
 * Use this to create notification channels, and/or display the notification on the UI.
 */
internal object NotificationPresenter {

    fun show(context: Context, data: Map<String, String>) {
        val formatData = JSONObject()
        for ((k, v) in data) {
            formatData.put(k, v)
        }
        val jsonData = formatData.toString()

        NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(
            NotificationEvent.RECEIVED,
            jsonData
        )

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Log.verbose(TAG, "notificationManager ${nm}")
        // A missing title is shown as the literal text "title:null".
        val title = data["title"] ?: "title:null"
        // Text falls back to body; if both are absent, no content text is set.
        val text = data["text"] ?: data["body"]
        // type names both the channel id and the channel name; without it, the id is
        // "netflix_notifications" and the name is "Netflix Notifications".
        val channelId = data["type"] ?: "netflix_notifications"
        val channelName = data["type"] ?: "Netflix Notifications"
        val collapseKey = data["collapse_key"]
        // Messages with the same collapse key share an id, so a later one replaces the earlier
        // notification; for example, two messages with collapse_key "x" both use "x".hashCode().
        // Without a key, a random id is used and each message is posted separately.
        val notificationId =
            collapseKey?.hashCode() ?: Random.nextInt()

        val intent = Intent(context, NotificationClickActivity::class.java)
            .setAction("com.netflix.fcm.NOTIFICATION_CLICKED")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("com.netflix.fcm.EXTRA_DATA", jsonData)

        val intentDismissed = Intent(context, NotificationDismissActionReceiver::class.java)
            .setAction("com.netflix.fcm.NOTIFICATION_DISMISSED")
            .putExtra("com.netflix.fcm.EXTRA_DATA", jsonData)

        // Intents that differ only in their extras match, so the per-notification request code
        // keeps the PendingIntents of different notifications apart; when an id repeats,
        // FLAG_UPDATE_CURRENT replaces the old extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val pendingIntentDismissed = PendingIntent.getBroadcast(
            context,
            notificationId,
            intentDismissed,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = Notification.Builder(context, channelId)
        notificationBuilder.setTicker(title)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentTitle(title)
        if (text != null) {
            notificationBuilder.setContentText(text)
        }
        notificationBuilder.setContentText(text)
        // Falls back to the app icon when the drawable is not present
        val smallIconId =
            context.resources.getIdentifier(
                "ic_netflix_notification",
                "drawable",
                context.packageName
            )
        // getIdentifier returns 0 when no such drawable exists.
        notificationBuilder.setSmallIcon(
            if (smallIconId == 0) context.applicationInfo.icon else smallIconId
        )
        notificationBuilder.setColor(
            context.resources.getColor(
                R.color.brand_red,
                context.theme
            )
        )
        notificationBuilder.setOnlyAlertOnce(
            true
        )
        notificationBuilder.setVisibility(
            Notification.VISIBILITY_PUBLIC
        )
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setDeleteIntent(pendingIntentDismissed)

        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )

        // Called on every show, before notify, so the channel exists when the notification is
        // posted; for an existing id, Android keeps that channel rather than adding another.
        nm.createNotificationChannel(channel)

        val notification: Notification = notificationBuilder.build()

        Log.verbose(TAG, "showing notification now.")

        // PRESENTED is reported just before notify posts the notification.
        NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(
            NotificationEvent.PRESENTED,
            jsonData
        )

        nm.notify(notificationId, notification)
    }

    private const val TAG = "nf_NotificationPresenter"
}
