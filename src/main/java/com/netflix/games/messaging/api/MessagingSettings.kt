package com.netflix.games.messaging.api

import com.netflix.games.messaging.push.NotificationPermissionChecker

/**
 * The notification settings that push registration reports: the device's notification switches and
 * whether the app holds the notification permission.
 */
interface MessagingSettings : NotificationManager, NotificationPermissionChecker {
    fun hasPermission(): Boolean = isPermissionGranted()

    /** Notifications count as enabled when the device lets the app post them. */
    fun isNotificationsEnabled(): Boolean = areNotificationsEnabled()
}
