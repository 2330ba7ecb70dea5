package com.netflix.games.social.notifications

/** A social notification: the player it shows and the event behind it. */
typealias SocialNotification = SocialNotificationData
