/*
 * Forwards push-notification tokens to a remote registrar and incoming notification events to an
 * event handler, doing the work in coroutines launched on this class's own scope (IO dispatcher by
 * default). A listener registered at construction toggles the shared `ready` flag. That flag is
 * passed along with every token registration. On enable, the stored token is reloaded and sent
 * again, so a token saved earlier gets re-registered.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.logging.Loggable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Internal implementation of NotificationsApi
 */
internal class NotificationsClientImpl(
    private val tokenStore: NotificationTokenStore,
    private val remote: NotificationTokenRegistrar,
    private val eventHandler: NotificationEventHandler,
    private val settings: NotificationSettings,
    private val autoOnboarding: Boolean,
    listenerRegistry: ListenerRegistry,
    override val logger: com.netflix.games.logging.Logger,
    override val tag: String = "NotificationsClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : Loggable, com.netflix.games.messaging.notifications.NotificationsApi,
    CoroutineScope {
    /**
     * Starts false, so a token registered before any onEnabled callback is sent with ready false.
     */
    private var ready = false

    init {
        // Subscribe to enabled/disabled callbacks
        listenerRegistry.register(object : ListenerRegistry.Listener {
            override fun onEnabled() {
                // Sending the stored token once enabled
                ready = true
                // ready is set before this launch, so the re-sent token carries true; if loadToken
                // returns null, nothing is sent.
                launch {
                    tokenStore.loadToken()?.let {
                        remote.registerToken(
                            it,
                            settings.isNotificationsEnabled(),
                            ready
                        )
                    }
                }
            }

            override fun onDisabled() {
                ready = false
            }
        })
    }

    override fun registerNotificationToken(
        notificationToken: String
    ) {
        logDebug("registerNotificationToken(notificationToken=${notificationToken})")
        // With autoOnboarding, this call neither saves nor sends the token.
        if (autoOnboarding) {
            logDebug("Auto onboarding enabled, skipping token registration")
            return
        }
        launch {
            // Saving before sending lets a later onEnabled reload and re-send this same token.
            tokenStore.saveToken(notificationToken)
            remote.registerToken(
                notificationToken,
                settings.isNotificationsEnabled(),
                ready
            )
        }
    }

    override fun handleNotificationEvent(
        notificationEvent: com.netflix.games.messaging.notifications.NotificationEvent,
        jsonData: String
    ) {
        logDebug("handleNotificationEvent(notificationEvent=${notificationEvent}, jsonData=${jsonData})")
        // The handler runs asynchronously, so this returns at once and its result is only logged,
        // never returned to the caller.
        launch {
            doNotifyMessagingEvent(notificationEvent, jsonData)
        }
    }

    private suspend fun doNotifyMessagingEvent(
        notificationEvent: com.netflix.games.messaging.notifications.NotificationEvent,
        json: String
    ) {
        logDebug("doNotifyMessagingEvent(notificationEvent=${notificationEvent}, jsonData=${json})")
        val result = eventHandler.handleEvent(notificationEvent, json)
        logResult(result)
    }

    /**
     * The constructor registers exactly one Listener here, which is the only writer of ready.
     */
    interface ListenerRegistry {
        interface Listener {
            fun onEnabled()
            fun onDisabled()
        }

        fun register(listener: Listener)
    }

    companion object
}
