package com.netflix.games.config

/** The SDK features that the game or its config can switch off. */
class FeatureFlags(
    private val notificationEnabled: Boolean = true,
) {
    fun isNotificationEnabled(): Boolean = notificationEnabled
}
