/*
 * Returns the legacy gamer profile ID and access token given at construction, each gated by an
 * SdkConfigAgent flag. Every call is reported to PlayerIdentityReporter with the current metrics
 * context. Both methods return a NetflixResult: error -9 when the legacy feature is off for the
 * game, the stored value when it is non-null, and error -1 otherwise. The profile ID path reports
 * success or a StatusCode-based failure. The token path brackets the lookup with start and end
 * reports, linked by a random request ID and timed with the injected Clock.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.metrics.MetricsContextProvider
import com.netflix.nfgsdk.internal.playeridentity.PlayerIdentityReporter
import java.util.UUID

/**
 * The clock is used only to time accessToken and defaults to TimeSource.
 */
class GamerProfileProviderImpl(
    private val profileId: String?,
    private val accessToken: String?,
    private val identityReporter: PlayerIdentityReporter,
    private val metrics: MetricsContextProvider,
    private val sdkConfig: SdkConfigAgent,
    private val clock: Clock = TimeSource
) : GamerProfileProvider {
    override fun gamerProfileId(): NetflixResult<String> =
        when {
            // The config flag is checked first, so a disabled feature reports
            // LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED even when a profile ID is present.
            !sdkConfig.isLegacyGamerProfileIdEnabled() ->
                NetflixResult.withError<String>(
                    -9, "Legacy gamer profile ID is not configured for this game"
                ).also {
                    identityReporter.reportFailure(
                        StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.getValue().toString(),
                        StatusCode.LEGACY_GAMER_PROFILE_ID_NOT_SUPPORTED.toString(),
                        metrics.currentContext()
                    )
                }
            profileId != null ->
                NetflixResult.withData<String>(profileId).also {
                    identityReporter.reportSuccess(metrics.currentContext())
                }
            else ->
                NetflixResult.withError<String>(
                    -1, "Gamer profile ID is not available"
                ).also {
                    // Reaching this branch means the feature is enabled but profileId was null at
                    // construction.
                    identityReporter.reportFailure(
                        StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.getValue().toString(),
                        StatusCode.GAMER_PROFILE_ID_CREATION_FAILURE.toString(),
                        metrics.currentContext()
                    )
                }
        }

    override fun accessToken(): NetflixResult<String> {
        // A fresh UUID on each call links this call's start report to its end report.
        val requestId = UUID.randomUUID().toString()
        val start = clock.currentTimeMillis()
        identityReporter.reportRequestStart(requestId, metrics.currentContext())
        val result = when {
            // As in gamerProfileId, the config flag takes precedence over a non-null token.
            !sdkConfig.isLegacyAccessTokenEnabled() ->
                NetflixResult.withError<String>(
                    -9, "Legacy gamer access token is not configured for this game"
                )
            accessToken != null ->
                NetflixResult.withData(accessToken)
            else ->
                NetflixResult.withError<String>(-1, "Gamer access token is not available")
        }
        // The elapsed time covers only the branch selection above; for example, a start of 1000
        // and an end of 1002 gives 2 ms.
        val latencyMs = clock.currentTimeMillis() - start
        // Unlike gamerProfileId, there is no separate success or failure report here; the whole
        // result, data or error, is passed to reportRequestEnd.
        identityReporter.reportRequestEnd(requestId, metrics.currentContext(), latencyMs, result)
        return result
    }
}
