package com.netflix.games.messaging.deeplinks

import com.netflix.games.Either
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeSource
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.deeplinks.api.DeepLinkApi
import com.netflix.games.messaging.deeplinks.api.DeepLinkBackend
import com.netflix.games.messaging.deeplinks.requests.DeepLinkContextFetcher
import com.netflix.games.messaging.deeplinks.requests.DeepLinkCreator
import com.netflix.games.messaging.service.DeepLinksService
import com.netflix.games.player.access.AccessCode
import com.netflix.games.player.access.AccessStatus
import com.netflix.games.player.access.PlayerAccessImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

import java.net.URL
import java.util.Base64
import java.util.UUID

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

/**
 * DeepLinksService implementation.
 *
 * @param metrics Metric sink for related deep links metrics.
 * @param logger Specialized logger interface for use with the Loggable interface.
 * @param tag Optional tag to use for logging.
 * @param userAgent Source of the user state and of the deep link API client.
 */
internal class DeepLinksServiceImpl(
    private val metrics: DeepLinkMetrics = DeepLinkMetricsImpl(),
    override val logger: Logger,
    override val tag: String = "DeepLinksServiceImpl",
    private val userAgent: UserAgent,
) : Loggable, DeepLinksService {

    /**
     * Lazy, so userAgent's API client is requested on first deep link call, not at construction.
     */
    private val deepLinkApi: DeepLinkBackend by lazy {
        DeepLinkApi(userAgent.getGraphQLClient())
    }

    private val access by lazy {
        // The cast requires accessApi to be a PlayerAccessImpl; any other type throws
        // ClassCastException on first use.
        NetflixGames.getInstance().getAccessApi().let { (it as PlayerAccessImpl).metricsApi }
    }

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        replaceWith = ReplaceWith("createDeepLinkContext"),
    )
    override fun handleDeepLink(
        deepLinkURL: String,
        processedByGame: Boolean
    ): Either<DeepLinksService.Error, Unit> {
        logDebug("handleDeepLinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")

        // Empty or whitespace-only URLs are rejected before any metric is recorded.
        if (deepLinkURL.isBlank()) {
            return Either.Left(DeepLinksService.Error.Blank(deepLinkURL))
        }

        return try {
            // Pick "&" when the URL already has a query, e.g. "x?a=1" gives
            // "x?a=1&processedByGame=true" and "x" gives "x?processedByGame=true".
            val queryParamIdentifier = if (deepLinkURL.contains("?")) {
                "&"
            } else {
                "?"
            }

            metrics.addQuery("$deepLinkURL${queryParamIdentifier}processedByGame=$processedByGame")
            Either.Right(Unit)
        } catch (t: Throwable) {
            Either.Left(DeepLinksService.Error.Exception(t))
        }
    }

    /**
     * Create a DeepLink for a game to Netflix.
     *
     * @param config The configuration for the DeepLink.
     *
     * @returns The DeepLink as a URL.
     */
    override suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL> {
        logDebug("createDeepLink(config=$config)")
        // Taken before waiting for access, so responseTime includes time spent waiting for profile
        // selection.
        val startTime = TimeSource.currentTimeMillis()
        // A fresh id per call pairs the start and end metrics of the same request.
        val callId = UUID.randomUUID().toString()
        metrics.recordStart(config, callId)
        return withProfileTimeout {
            // A null payload stays null; bytes use standard Base64 with padding, e.g. 3 bytes
            // become 4 characters.
            val encodedPayload = config.payload?.let { Base64.getEncoder().encodeToString(it) }

            val deepLink = DeepLinkCreator(userAgent, deepLinkApi)
                .createLink(encodedPayload)

            metrics.recordEnd(
                result = deepLink.result,
                responseTime = TimeSource.currentTimeMillis() - startTime,
                errors = deepLink.errors,
                callId = callId
            )
            deepLink.result
        }
    }

    /**
     * Retrieve the game context from a DeepLink.
     *
     * @param url The deep link URL.
     * @return The deep link context.
     */
    override suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext> {
        logDebug("getDeepLinkContext(url=$url)")
        val startTime = TimeSource.currentTimeMillis()
        val callId = UUID.randomUUID().toString()
        // Access is sampled once, before waiting, so the outcome metric reflects access at call
        // time, not when the fetch runs.
        val accessOk = access.observeCheckAccessResult().first().state == AccessCode.PLAYER_ACCESS_OK
        metrics.recordOutcome(url, accessOk, callId)
        return withProfileTimeout {
            DeepLinkContextFetcher(userAgent, deepLinkApi)
                .fetchContext(url)
                .also { context ->
                    metrics.recordContextEnd(
                        result = context.result,
                        responseTime = TimeSource.currentTimeMillis() - startTime,
                        errors = context.errors,
                        callId = callId
                    )
                }
                .result
        }
    }

    /**
     * Waits until player access is granted before executing the given block,
     * or times out waiting.
     */
    suspend fun <T> withProfileTimeout(block: suspend () -> NetflixResult<T>): NetflixResult<T> {
        // Collect the first event that passes the filter, then continue.
        try {
            // Statuses other than PLAYER_ACCESS_OK are dropped, so first() suspends until access
            // is granted; timeout() throws TimeoutCancellationException if none passes within
            // profileTimeout.
            access.observeCheckAccessResult()
                .filter { isAccessOk(it) }
                .timeout(profileTimeout)
                .first()
        } catch (t: TimeoutCancellationException) {
            Log.e(
                "DeepLinksServiceImpl",
                t,
                "Timed out after $profileTimeout waiting for profile selection " +
                    "to perform deep link task. userState=${userAgent.userState}",
            )
            // On timeout the block never runs, so no end metric is recorded for this callId; only
            // the start or outcome entry exists.
            return NetflixResult.withError(
                errorCode = -3,
                errorMessage = "Timed out waiting $profileTimeout for profile selection before deep link task.",
            )
        }

        return block()
    }

    private fun isAccessOk(status: AccessStatus): Boolean {
        return (status.state == AccessCode.PLAYER_ACCESS_OK)
    }

    companion object {
        /**
         * How long to wait for player access before timing out.
         */
        private val profileTimeout: kotlin.time.Duration = 90.toDuration(DurationUnit.MINUTES)
    }
}
