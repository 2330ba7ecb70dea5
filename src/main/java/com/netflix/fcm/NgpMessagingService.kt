package com.netflix.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.mediaclient.Log

/**
 * Receives Firebase messages and updated tokens for the device.
 */
class NgpMessagingService : FirebaseMessagingService() {
    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.debug(TAG, "Default Firebase app onNewToken: $token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notification = message.notification
        val data = message.data
        Log.debug(TAG, "OnMessageReceived: Notification=${notification} Data=${data}")
        // A message with only a notification payload and no data map is logged but never shown,
        // because display is driven entirely by the data keys.
        if (message.data.isEmpty()) {
            return
        }
        // Firebase keeps the collapse key out of the data map; the presenter reads it there
        NotificationPresenter.show(this, message.collapseKey?.let { message.data + ("collapse_key" to it) } ?: message.data)
    }

    companion object{
        private const val TAG = "NgpMessagingService"
    }
}
