package com.netflix.games.social.notifications

import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Pairs the player shown in a notification with the social event that caused it.
 */
data class SocialNotificationData(val socialPlayer: SocialPlayer, val notificationType: NotificationType) {
    /** The player of the notification, as the notification plugin reads it. */
    val profile: SocialPlayer get() = socialPlayer

    /** The notification's type, as the notification plugin groups by it. */
    val type: NotificationType get() = notificationType
}
