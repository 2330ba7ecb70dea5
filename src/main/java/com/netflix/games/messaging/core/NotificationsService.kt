package com.netflix.games.messaging.core

import com.netflix.games.messaging.api.MessagingContract

/** The notification service's parts that stand on their own. */
interface NotificationsService {
    /** Reports sign-in and sign-out to the one callback it holds. */
    interface LoginStateSource {
        fun setCallback(callback: Callback)

        interface Callback {
            fun onLogin()

            fun onLogout()
        }
    }
}

/** The backend that [NotificationRegisterer] registers and revokes tokens with. */
typealias BackendNotificationRegisterer = MessagingContract
