package com.netflix.games.messaging.api

/** What the device lets notifications do. */
interface NotificationManager {
    fun areNotificationsEnabled(): Boolean

    fun areBadgesEnabled(): Boolean

    fun isSoundEnabled(): Boolean

    fun isVibrationEnabled(): Boolean
}
