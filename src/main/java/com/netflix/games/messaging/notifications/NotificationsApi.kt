package com.netflix.games.messaging.notifications

interface NotificationsApi {
    /** Hands the SDK the push token the game's messaging provider issued. */
    fun registerNotificationToken(notificationToken: String)

    fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String)
}
