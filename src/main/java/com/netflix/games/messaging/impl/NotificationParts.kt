package com.netflix.games.messaging.impl

import com.netflix.games.messaging.api.MessagingContract
import com.netflix.games.messaging.api.MessagingSettings
import com.netflix.games.messaging.api.NotificationsStore
import com.netflix.games.messaging.core.NotificationRegisterer
import com.netflix.games.messaging.core.NotificationsService

/** The parts that [NotificationsClientImpl] is built from, under the names it gives them. */
internal typealias NotificationTokenStore = NotificationsStore
internal typealias NotificationTokenRegistrar = NotificationRegisterer
internal typealias NotificationEventHandler = MessagingContract
internal typealias NotificationSettings = MessagingSettings

/** The client's registry over a login-state source: enabled on sign-in, disabled on sign-out. */
internal fun NotificationsService.LoginStateSource.asListenerRegistry(): NotificationsClientImpl.ListenerRegistry =
    object : NotificationsClientImpl.ListenerRegistry {
        override fun register(listener: NotificationsClientImpl.ListenerRegistry.Listener) {
            setCallback(object : NotificationsService.LoginStateSource.Callback {
                override fun onLogin() = listener.onEnabled()

                override fun onLogout() = listener.onDisabled()
            })
        }
    }
