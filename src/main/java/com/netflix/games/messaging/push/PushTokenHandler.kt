package com.netflix.games.messaging.push

/** Told the push token, the notification permission and the login state each time one of them changes. */
interface PushTokenHandler {
    suspend fun onTokenState(token: String, permission: Boolean, isLoggedIn: Boolean)
}

/** Whether the app may post notifications. */
interface NotificationPermissionChecker {
    fun isPermissionGranted(): Boolean
}
