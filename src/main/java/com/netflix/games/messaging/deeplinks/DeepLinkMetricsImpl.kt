package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkEnd
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkStart
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextEnd
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextStart
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.messaging.deeplinks.network.DeepLinkGenerator
import com.netflix.games.messaging.deeplinks.network.GetDeepLinkContextRequest
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.net.URL
import java.util.Base64

/**
 * The logger defaults to ClLoggerImpl but can be passed in, so events can be captured without the
 * real logging pipeline.
 */
class DeepLinkMetricsImpl(
    private val logger: ClLogger = DefaultClLogger()
) : DeepLinkEventLogger {

    override fun logCreateDeepLinkStarted(config: DeepLinkConfig, sourceId: String) {
        // Payload bytes are Base64-encoded to fit the string field; a null payload is logged as an
        // empty string.
        val payload = config.payload?.let { Base64.getEncoder().encodeToString(it) }

        CreateDeepLinkStart(
            payload.orEmpty(),
            sourceId,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        ).also(logger::logEvent)
    }

    override fun logCreateDeepLinkEnded(
        result: NetflixResult<URL?>,
        durationMs: Long,
        sourceId: String?,
        correlationId: String
    ) {
        // A null URL, from failure or from a success with no data, is logged as an empty string.
        val deepLinkUrl = result.data?.toString().orEmpty()
        // Every call logs exactly one request, so the count is fixed at 1.
        val deepLinkRequestCount = 1L

        // Checks run in order. Code -9002 wins first, then the malformed-URL test. "OK" is given
        // only when there is no error and the data is non-null; an error-free null URL falls
        // through to the generic reason.
        fun errorReason(): String = when {
            result.error?.code == -9002 -> "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT"
            result.error?.run { with(DeepLinkGenerator) { isMalformedUrlError() } } == true -> "DEEP_LINK_GENERATION_MALFORMED_URL"
            result.error == null && result.data != null -> StatusCode.OK.value.toString()
            else -> "DEEP_LINK_GENERATION_ERROR"
        }

        CreateDeepLinkEnd(
            deepLinkUrl,
            sourceId,
            null,
            deepLinkRequestCount,
            errorReason(),
            correlationId,
            result.error?.message ?: "OK",
            durationMs,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        ).also(logger::logEvent)
    }

    /**
     * Unlike the end events, the start event carries no source id.
     */
    override fun logGetDeepLinkContextStarted(linkId: String, forceRefresh: Boolean, correlationId: String) {
        GetDeepLinkContextStart(
            forceRefresh,
            linkId,
            correlationId,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        ).also(logger::logEvent)
    }

    override fun logGetDeepLinkContextEnded(
        result: NetflixResult<DeepLinkContext?>,
        durationMs: Long,
        sourceId: String?,
        correlationId: String
    ) {
        val payload = result.data?.payload?.let { Base64.getEncoder().encodeToString(it) }.orEmpty()
        val playerId = result.data?.sendingPlayer?.playerId.orEmpty()
        val deepLinkRequestCount = 1L

        // -9001 is the code GetDeepLinkContextRequest returns for an ErrorOccurred response. The
        // malformed-payload test relies on that class's fixed message prefix.
        fun errorReason(): String = when {
            result.error?.code == -9001 -> "DEEP_LINK_CONTEXT_NOT_FOUND"
            result.error?.let(GetDeepLinkContextRequest::isMalformedPayload) == true -> "DEEP_LINK_CONTEXT_MALFORMED_PAYLOAD"
            result.error == null && result.data != null -> StatusCode.OK.value.toString()
            else -> "DEEP_LINK_CONTEXT_ERROR"
        }

        GetDeepLinkContextEnd(
            payload,
            playerId,
            sourceId,
            null,
            deepLinkRequestCount,
            errorReason(),
            correlationId,
            result.error?.message ?: "OK",
            durationMs,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        ).also(logger::logEvent)
    }

    /**
     * Still required by DeepLinkEventLogger. The replacements are named in the message, so no
     * ReplaceWith is given.
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated(message = "Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
    override fun addDeepLinkContext(deepLinkId: String) {
        Logger.addContext(DeepLinkInput(false, deepLinkId, 1.0))
    }
}
