/*
 * Builds the notification service, push-token registrar and identity provider with their
 * collaborators wired in. The @JvmStatic methods let Java callers use them without going through
 * INSTANCE. The same EventEnricher is handed to the presenter and to the service, and FcmProvider
 * supplies the FCM object for both the service and the registrar.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.fcm.FcmProvider
import com.netflix.games.cl.ClLogger
import com.netflix.games.events.EventEnricher
import com.netflix.games.messaging.core.IdentityProvider
import com.netflix.games.messaging.core.NotificationsConfig
import com.netflix.games.messaging.core.NotificationsService
import com.netflix.games.messaging.core.PushTokenRegistrar
import com.netflix.mediaclient.service.NetflixPlatform

object NotificationsFactory {
    @JvmStatic
    fun create(
        context: Context,
        eventEnricher: EventEnricher,
        identity: IdentityProvider,
        tokenRegistrar: PushTokenRegistrar,
        config: NotificationsConfig,
        platform: NetflixPlatform
    ): NotificationsApi {
        // Initialization runs before the LoginStateListener is built, and that listener registers
        // an init listener on this same platform.
        platform.initialize()
        // The service gets its login events from a LoginStateListener and its notifications are
        // displayed through a DefaultNotificationPresenter.
        return NotificationsService(
            DefaultNotificationPresenter(context, eventEnricher),
            identity,
            tokenRegistrar,
            config,
            FcmProvider.provide(),
            LoginStateListener(platform),
            eventEnricher
        )
    }

    @JvmStatic
    fun createPushTokenRegistrar(
        context: Context,
        logger: ClLogger,
        eventEnricher: EventEnricher
    ): PushTokenRegistrar = DefaultPushTokenRegistrar(context, logger, eventEnricher, fcm = FcmProvider.provide())

    /**
     * The identity provider is built directly around whichever registrar the caller passes in.
     */
    @JvmStatic
    fun createIdentityProvider(
        tokenRegistrar: PushTokenRegistrar,
        eventEnricher: EventEnricher
    ): IdentityProvider = IdentityProvider(tokenRegistrar, eventEnricher)
}
