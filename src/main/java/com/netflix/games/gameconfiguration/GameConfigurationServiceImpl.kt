/*
 * Each fetchConfiguration call takes a start time and a random request ID and reports the start to
 * the ConfigRequestTracker. It then passes three gates in order: platform readiness,
 * custom-context limits and the agent fetch. Every return path reports either onRequestRejected or
 * onRequestCompleted with the same ID and the elapsed milliseconds. Failures come back as
 * NetflixResult codes rather than exceptions: -2 for an unready platform or an
 * IllegalStateException, -10 for context limits, -8 for a null configuration, and -1 for any other
 * exception.
 */
package com.netflix.games.gameconfiguration

import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.ConnectivityApi
import com.netflix.games.gameconfiguration.service.GameConfigurationService
import com.netflix.games.gameconfiguration.telemetry.ConfigRequestTracker
import com.netflix.games.gameconfiguration.telemetry.DefaultConfigRequestTracker
import com.netflix.games.internal.TimeSource
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import java.util.UUID
import kotlin.text.Charsets

/**
 * Fetches the game configuration through SdkConfigAgent once the platform is initialized,
 * validating the custom context first and reporting every request to the tracker.
 */
internal class GameConfigurationServiceImpl(
    private val agent: SdkConfigAgent,
    private val connectivity: ConnectivityApi,
    override val logger: Logger,
    override val tag: String = "nf_GameConfigurationServiceImpl",
    private val store: ConfigRequestTracker = DefaultConfigRequestTracker(connectivity),
) : Loggable, GameConfigurationService {

    @Suppress("MaxLineLength")
    override suspend fun fetchConfiguration(customContext: Map<String, String>): NetflixResult<String> {
        // Taken before onRequestStarted, so every reported delta also includes the tracker's own
        // time.
        val startTime = TimeSource.currentTimeMillis()
        // This ID is passed to every tracker call for this request, which lets the start event be
        // paired with its rejection or completion.
        val requestId = UUID.randomUUID().toString()

        store.onRequestStarted(requestId)

        val platform = NetflixPlatformProvider.netflixPlatform
        // Short-circuit evaluation means agent.getSnapshot() is only called once a platform exists
        // and is initialized; any of the three failures yields -2.
        if (platform == null || !platform.isInitialized || !agent.getSnapshot()) {
            val error = NetflixResult.withError<String>(-2, "Platform is not initialized")
            val delta = TimeSource.currentTimeMillis() - startTime
            store.onRequestRejected(error, delta, requestId)
            return error
        }

        // Validate custom context size before fetching the configuration
        val validationError = validateCustomContext(customContext)
        // Runs after the platform check, so an oversized context sent to an uninitialized platform
        // is reported as -2, not -10.
        if (validationError != null) {
            val delta = TimeSource.currentTimeMillis() - startTime
            store.onRequestRejected(validationError, delta, requestId)
            return validationError
        }

        val result = try {
            // The raw result is logged even when it is null; ?.let wraps a non-null string as
            // data, and a null falls through to -8.
            agent.getConfiguration(customContext).also {
                Log.debug(TAG, "result: $it")
            }?.let {
                NetflixResult.withData(it)
            } ?: NetflixResult.withError(-8, "Configuration not available")
        } catch (e: Exception) {
            logError("Failed ${e.message}")
            // An IllegalStateException from the agent reuses -2, the same code as the
            // platform-not-initialized rejection.
            if (e is IllegalStateException) {
                NetflixResult.withError(-2, e.message)
            } else {
                NetflixResult.withError(-1, e.message)
            }
        }

        val delta = TimeSource.currentTimeMillis() - startTime
        store.onRequestCompleted(result, delta, requestId)
        return result
    }

    companion object {
        private const val TAG = "nf_GameConfigurationServiceImpl"
        /**
         * The check is strictly greater-than, so exactly 100 pairs pass and 101 fail.
         */
        private const val MAX_CUSTOM_CONTEXT_PAIRS = 100
        /**
         * The limit is measured in UTF-8 bytes, not characters: 1024 ASCII characters pass, while
         * 513 two-byte characters such as "é" make 1026 bytes and fail.
         */
        private const val MAX_CUSTOM_CONTEXT_BYTES = 1024

        /**
         * Validates that the custom context meets size and format requirements:
         * - Max 100 key-value string pairs
         * - Each key and value must be max 1024 bytes (UTF-8)
         *
         * @param customContext The custom context to validate
         * @return NetflixResult with error if validation fails, null if valid
         */
        private fun validateCustomContext(
            customContext: Map<String, String>
        ): NetflixResult<String>? {
            // Check pair count
            if (customContext.size > MAX_CUSTOM_CONTEXT_PAIRS) {
                Log.warn(
                    TAG,
                    "Custom context exceeds maximum pairs: ${customContext.size} > $MAX_CUSTOM_CONTEXT_PAIRS"
                )
                return NetflixResult.withError(
                    -10,
                    "Custom context exceeds maximum of $MAX_CUSTOM_CONTEXT_PAIRS key-value pairs"
                )
            }

            // Check each key and value size (UTF-8 bytes)
            for ((key, value) in customContext) {
                // Each key is checked before its value, and the first oversized entry returns, so
                // when several entries fail, the map's iteration order decides which error is
                // reported.
                val keyBytes = key.toByteArray(Charsets.UTF_8).size
                if (keyBytes > MAX_CUSTOM_CONTEXT_BYTES) {
                    Log.warn(
                        TAG,
                        "Custom context key exceeds size limit: $keyBytes > $MAX_CUSTOM_CONTEXT_BYTES"
                    )
                    // The message embeds the full key text, even though that key is itself longer
                    // than 1024 bytes.
                    return NetflixResult.withError(
                        -10,
                        "Custom context key '$key' exceeds maximum size of $MAX_CUSTOM_CONTEXT_BYTES bytes"
                    )
                }

                val valueBytes = value.toByteArray(Charsets.UTF_8).size
                if (valueBytes > MAX_CUSTOM_CONTEXT_BYTES) {
                    Log.warn(
                        TAG,
                        "Custom context value exceeds size limit: $valueBytes > $MAX_CUSTOM_CONTEXT_BYTES"
                    )
                    return NetflixResult.withError(
                        -10,
                        "Custom context value for key '$key' exceeds maximum size of $MAX_CUSTOM_CONTEXT_BYTES bytes"
                    )
                }
            }

            // An empty map passes, since it has zero pairs and nothing to measure.
            return null // Validation passed
        }
    }
}
