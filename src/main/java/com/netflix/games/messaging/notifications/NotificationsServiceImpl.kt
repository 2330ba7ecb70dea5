/*
 * Performs push-token registration and revocation and reports them, along with notification
 * lifecycle events, to a client logger. registerPush and unregisterPush each start a logging
 * session, run registerToken or revokeToken under a timeout, and end the session with an event
 * that carries the outcome. Both helpers first get a GraphQL client from awaitGraphQlClient. That
 * method caches the user agent in userAgent, and the end events read their logged-in flag from the
 * same field. handleEvent maps one notification event to a discrete logging event and turns
 * anything thrown into an EventError result.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.cl.model.PushNotificationsRegistrationType
import com.netflix.cl.model.event.discrete.LocalNotificationScheduled
import com.netflix.cl.model.event.discrete.PushNotificationAcknowledged
import com.netflix.cl.model.event.discrete.PushNotificationDismissed
import com.netflix.cl.model.event.discrete.PushNotificationPresented
import com.netflix.cl.model.event.discrete.PushNotificationReceived
import com.netflix.cl.model.event.session.RegisterForPushNotificationsEnded
import com.netflix.cl.model.event.session.action.RegisterForPushNotifications
import com.netflix.games.Outcome as GameResult
import com.netflix.games.RequestTimeout
import com.netflix.games.cl.ClLogger
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.api.MessagingContract
import com.netflix.games.messaging.api.MessagingContract.EventError
import com.netflix.games.messaging.api.MessagingContract.MessagingError
import com.netflix.games.messaging.api.MessagingSettings
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.push.PushRegisterConsent as RegisterPushTokenTask
import com.netflix.mediaclient.service.push.PushRevokeConsent as RevokePushConsentTask
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.TimeUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.push.PushTrackingInfo as NotificationTrackingInfo
import com.netflix.nfgsdk.internal.notification.ScheduledNotification
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.time.Duration

/**
 * Implements the messaging contract by bridging callback-based platform tasks into suspending
 * calls; isEnabled is passed unchanged into every logged event and end event.
 */
class NotificationsServiceImpl(
    private val context: Context,
    private val clLogger: ClLogger,
    override val logger: Logger,
    override val tag: String = "NotificationsServiceImpl",
    private val isEnabled: Boolean,
    private val messaging: MessagingSettings = MessagingSettingsImpl(context, logger),
    private val timeout: Duration = RequestTimeout.timeout()
) : Loggable, MessagingContract {
    /**
     * Null until awaitGraphQlClient first gets an agent; before that, end events report the user
     * as not logged in.
     */
    private var userAgent: UserAgent? = null

    override suspend fun registerPush(token: String): GameResult<Unit, MessagingError> {
        // The same session instance is given to startSession here and to the end event below, so
        // both logging calls refer to one object.
        val session = RegisterForPushNotifications(null, null, null, null)
        clLogger.startSession(session)
        // A registration that does not finish in time is reported as a timeout failure.
        val result: GameResult<Unit, MessagingError> = withTimeoutOrNull(timeout) {
            registerToken(token)
        } ?: GameResult.Failure(MessagingError.Timeout)
        // Built only after result is settled (success, API failure, unexpected failure or
        // timeout), so every started session is ended, and the outcome is converted through
        // toRegistrationResult.
        RegisterForPushNotificationsEnded(
            session,
            false,
            token,
            permissionValue(messaging),
            userAgent?.isUserLoggedIn ?: false,
            PushNotificationsRegistrationType.register,
            messaging.hasPermission(),
            isEnabled,
            result.toRegistrationResult()
        ).also(clLogger::endSession)
        // The caller receives the same result that was logged, including the Timeout failure
        // produced when the work exceeded the timeout.
        return result
    }

    /**
     * Mirrors registerPush step for step, but uses revokeToken and logs the revoke registration
     * type.
     */
    override suspend fun unregisterPush(token: String): GameResult<Unit, MessagingError> {
        val session = RegisterForPushNotifications(null, null, null, null)
        clLogger.startSession(session)
        // A revocation that does not finish in time is reported as a timeout failure.
        val result: GameResult<Unit, MessagingError> = withTimeoutOrNull(timeout) {
            revokeToken(token)
        } ?: GameResult.Failure(MessagingError.Timeout)
        RegisterForPushNotificationsEnded(
            session,
            false,
            token,
            permissionValue(messaging),
            userAgent?.isUserLoggedIn ?: false,
            PushNotificationsRegistrationType.revoke,
            messaging.hasPermission(),
            isEnabled,
            result.toRegistrationResult()
        ).also(clLogger::endSession)
        return result
    }

    /**
     * Returns Success once the event is logged; any exception from parsing, building or logging
     * becomes an EventFailure that wraps it, so the caller never sees it thrown.
     */
    override fun handleEvent(
        notificationEvent: NotificationEvent,
        jsonData: String?
    ): GameResult<Unit, EventError> {
        logDebug("notifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        return runCatching {
            val timestamp = TimeUtils.now()
            // Built before the branch, so jsonData is parsed into tracking info for every event
            // kind, including SCHEDULED.
            val trackingInfo = NotificationTrackingInfo(jsonData)
            val discreteEvent =
                when (notificationEvent) {
                    // RECEIVED is the only kind that passes a leading 0L argument.
                    NotificationEvent.RECEIVED ->
                        PushNotificationReceived(
                            0L,
                            isEnabled,
                            timestamp,
                            trackingInfo
                        )
                    NotificationEvent.PRESENTED ->
                        PushNotificationPresented(
                            isEnabled,
                            timestamp,
                            trackingInfo
                        )
                    NotificationEvent.ACKNOWLEDGED ->
                        PushNotificationAcknowledged(
                            timestamp,
                            isEnabled,
                            trackingInfo
                        )
                    NotificationEvent.DISMISSED ->
                        PushNotificationDismissed(
                            timestamp,
                            isEnabled,
                            trackingInfo
                        )
                    // IGNORED is logged with the same dismissed event type and arguments as
                    // DISMISSED, so the log records both the same way.
                    NotificationEvent.IGNORED ->
                        PushNotificationDismissed(
                            timestamp,
                            isEnabled,
                            trackingInfo
                        )
                    NotificationEvent.SCHEDULED -> {
                        // For SCHEDULED, jsonData is parsed a second time to supply the action id
                        // and payload of the local-notification event.
                        val scheduled = ScheduledNotification(jsonData)
                        LocalNotificationScheduled(
                            scheduled.actionId(),
                            scheduled.payload(),
                            timestamp,
                            trackingInfo
                        )
                    }
                }
            // Called inside runCatching, so an exception from the logger is also returned as an
            // EventFailure.
            clLogger.logEvent(discreteEvent)
        }.fold(
            onSuccess = { GameResult.Success(Unit) },
            onFailure = { GameResult.Failure(EventError.EventFailure(it)) }
        )
    }

    /**
     * Returns Unexpected if no GraphQL client can be obtained; otherwise it suspends until the
     * registration callback resumes it with Success or an Api error.
     */
    private suspend fun registerToken(notificationToken: String): GameResult<Unit, MessagingError> {
        logDebug("registerMessagingToken(notificationToken=$notificationToken)")
        // Only the client lookup sits inside runCatching; the callback path reports its own
        // failures through Status rather than by throwing.
        return runCatching {
            awaitGraphQlClient()
        }.fold(
            onSuccess = { client ->
                suspendCancellableCoroutine<GameResult<Unit, MessagingError>> { continuation ->
                    RegisterPushTokenTask(
                        notificationToken,
                        context,
                        client,
                        messaging,
                        object : RegisterPushTokenTask.Callback {
                            override fun onSuccess() {
                                logDebug("onRegisterPushDeviceTokenSuccessful")
                                // If the surrounding timeout has already cancelled this coroutine,
                                // the cancellable continuation ignores this resume and the caller
                                // gets the Timeout failure instead.
                                continuation.resume(GameResult.Success(Unit))
                            }

                            override fun onFailure(status: Status) {
                                logDebug("onRegisterPushDeviceTokenFailure $status")
                                // The Api error carries the numeric value of the status code and
                                // the status detail, so callers can tell server-side causes apart.
                                continuation.resume(
                                    GameResult.Failure(
                                        MessagingError.Api(status.getStatusCode().getValue(), status.getDetail())
                                    )
                                )
                            }
                        }
                    ).registerPushConsent()
                }
            },
            onFailure = { GameResult.Failure(MessagingError.Unexpected(it)) }
        )
    }

    /**
     * Same structure as registerToken, but the revoke task gets only the token and client, not the
     * context or messaging settings.
     */
    private suspend fun revokeToken(notificationToken: String): GameResult<Unit, MessagingError> {
        logDebug("revokeMessagingToken(notificationToken=$notificationToken)")
        return runCatching {
            awaitGraphQlClient()
        }.fold(
            onSuccess = { client ->
                suspendCancellableCoroutine<GameResult<Unit, MessagingError>> { continuation ->
                    RevokePushConsentTask(
                        notificationToken,
                        client,
                        object : RevokePushConsentTask.Callback {
                            override fun onSuccess() {
                                logDebug("onRevokePushConsentSuccessful")
                                continuation.resume(GameResult.Success(Unit))
                            }

                            override fun onFailure(status: Status) {
                                logDebug("onRevokePushConsentFailure $status")
                                continuation.resume(
                                    GameResult.Failure(
                                        MessagingError.Api(status.getStatusCode().getValue(), status.getDetail())
                                    )
                                )
                            }
                        }
                    ).revokePushConsent()
                }
            },
            onFailure = { GameResult.Failure(MessagingError.Unexpected(it)) }
        )
    }

    // Waits for the platform's user agent once and keeps it for later calls.
    private suspend fun awaitGraphQlClient(): GraphQlClient {
        // Copying the mutable property into a local val lets the null check smart-cast it.
        val agent = userAgent
        if (agent != null) {
            return agent.getGraphQLClient()
        }
        // If the wait yields null, userAgent stays null, so the next call waits again instead of
        // reusing a failed lookup.
        userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
        // The RuntimeException thrown here is caught by the caller's runCatching and returned as
        // MessagingError.Unexpected.
        return (userAgent ?: throw RuntimeException("UserAgent failed to initialize.")).getGraphQLClient()
    }

    companion object
}
