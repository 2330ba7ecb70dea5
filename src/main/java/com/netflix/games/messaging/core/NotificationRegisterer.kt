package com.netflix.games.messaging.core

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.push.PushTokenHandler

/**
 * Manages integration with [BackendNotificationRegisterer] to register or revoke device tokens with backends.
 *
 * @see BackendNotificationRegisterer
 */
public class NotificationRegisterer private constructor(
    private val registerer: BackendNotificationRegisterer,
    override val logger: Logger,
    override val tag: String = "NotificationRegisterer",
) : Loggable, PushTokenHandler {
    /**
     * Called when there is a configuration change.
     *
     * @param token A [String] representing the device token from the notification provider
     * @param permission A [Boolean] if the user has allowed notifications or not
     * @param isLoggedIn A [Boolean] if the user is currently logged into Netflix Games
     */
    public suspend fun registerToken(
        token: String,
        permission: Boolean,
        isLoggedIn: Boolean,
    ) {
        logger.debug("NotificationRegisterer") { "Configuration state update: token=$token, permission=$permission, isLoggedIn=$isLoggedIn" }
        // Registration needs both permission and login. A logged-out user gets neither register
        // nor revoke, even when permission is granted.
        if (permission && isLoggedIn) {
            // register with backend
            logger.debug("NotificationRegisterer") { "Registering token $token" }
            // The backend outcome is only logged, never returned or thrown, so the caller cannot
            // react to a failure.
            logResult(registerer.registerPush(token))
        } else if (isLoggedIn) {
            // unregister with backend
            logger.debug("NotificationRegisterer") { "Revoking token" }
            // Withdrawn permission while logged in revokes the same token that registration would
            // send.
            logResult(registerer.unregisterPush(token))
        } else {
            logger.debug("NotificationRegisterer") { "Not logged in, skipping token registration/revoke" }
        }
    }

    override suspend fun onTokenState(token: String, permission: Boolean, isLoggedIn: Boolean) {
        registerToken(token, permission, isLoggedIn)
    }

    public companion object {
        public fun create(registerer: BackendNotificationRegisterer, logger: Logger): NotificationRegisterer =
            NotificationRegisterer(registerer, logger)
    }
}
