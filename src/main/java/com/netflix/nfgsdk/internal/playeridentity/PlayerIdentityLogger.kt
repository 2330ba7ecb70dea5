/*
 * Turns player-identity operations into client-logging events and sends them through the injected
 * ClLogger. The operations are identity lookups, profile-id access, errors, preferred-language set
 * and reset, and legacy access-token requests. Each method builds one event from its arguments
 * plus NetflixPlatformProvider.gameSdkType and makes one logEvent call; the class holds no state
 * besides the logger. Paired start and end methods take the caller's requestId and duration, since
 * no timing or request tracking happens here. The PlayerIdentityReporter overrides at the end
 * route generic report calls to the profile-id access, error and legacy-token methods.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.PreferredLanguageSetEnd
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetError
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.errors.ErrorMapper

internal class PlayerIdentityLogger(
    private val logger: ClLogger
) : PlayerIdentityReporter {
    /**
     * Logs a request when fetching player identities on the remote server
     */
    fun logIdentitiesRequest(ids: List<String>, requestId: String?) {
        // The id list is copied into an array, and a null requestId is passed through unchanged.
        logger.logEvent(
            GetPlayerIdentitiesRequest(
                ids.toTypedArray(),
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null))
    }

    /**
     * Logs a response from the remote server on query for player identities
     */
    fun logIdentitiesResponse(result: NetflixResult<Map<String, ProfileResult>>, requestId: String?) {
        // Each profile result becomes a PlayerIdentityResult, with a null identity when the
        // profile is missing. Its status comes from its own error code: -2002 gives notFound,
        // -2003 gives unavailable, and no error or any other code gives ok. Null data gives an
        // empty array.
        val allResults = result.data?.values?.map {
            PlayerIdentityResult(
                it.profile?.let { profile ->
                    PlayerIdentity(
                        profile.playerId
                    )
                },
                when(it.error?.code?.toInt()) {
                    -2002 -> PlayerStatus.notFound
                    -2003 -> PlayerStatus.unavailable
                    else -> PlayerStatus.ok
                }
            )
        }?.toTypedArray() ?: arrayOf()

        // The overall status comes from the top-level error only. For example, -7 gives
        // errorNetwork, an error with an unlisted code such as -5 gives errorUnknown, and no error
        // gives ok. An error whose code is null also falls to errorUnknown.
        logger.logEvent(
            GetPlayerIdentitiesResponse(
                when (result.error?.code?.toInt()) {
                    -1 -> PlayerIdentityServiceStatus.errorUnknown
                    -2001 -> PlayerIdentityServiceStatus.errorLimitExceeded
                    -7 -> PlayerIdentityServiceStatus.errorNetwork
                    -2 -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
                    else -> if (result.error == null) PlayerIdentityServiceStatus.ok else PlayerIdentityServiceStatus.errorUnknown
                },
                allResults,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null))
    }

    /**
     * Logs an access to a gamer profile id
     */
    fun logProfileIdAccess(profileId: String?) {
        // A null profileId is logged as is; no check happens here.
        logger.logEvent(
            GamerProfileIdAccess(
                null,
                profileId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Logs an identity-type ErrorOccurred event, with the caller's code and message placed into
     * ErrorDetails and no stack trace.
     */
    fun logError(errorCode: String, message: String?, playerId: String?) {
        logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(
                    message,
                    errorCode,
                    false,
                    null,
                    null),
                playerId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    fun logProfileGetError(profileId: String, requestId: String?, error: Error) {
        // The error message text is looked up from the numeric code through ErrorCodes, and the
        // code itself is also sent as a string.
        logger.logEvent(
            CurrentProfileGetError(
                1L,
                null,
                null,
                ErrorType.profile,
                profileId,
                ErrorDetails(
                    ErrorCodes.getErrorString(error.code),
                    error.code.toString(),
                    false,
                    null,
                    null
                ),
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Logs the start of a preferred-language set with the profile, the requested language and the
     * caller's requestId.
     */
    fun logPreferredLanguageSet(profileId: String, language: String, requestId: String?) {
        logger.logEvent(
            PreferredLanguageSet(
                profileId,
                language,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null))
    }

    /**
     * Takes the same fields as logPreferredLanguageSet but emits the separate cached event type.
     */
    fun logPreferredLanguageSetCached(profileId: String, language: String, requestId: String?) {
        logger.logEvent(
            PreferredLanguageSetCached(
                profileId,
                language,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null))
    }

    /**
     * success is taken from the caller, while error type and code are derived from result.error
     * through ErrorMapper. The two are not checked against each other.
     */
    fun logPreferredLanguageSetEnd(profileId: String, language: String, requestId: String?, success: Boolean, result: NetflixResult<String>, durationMs: Long) {
        logger.logEvent(
            PreferredLanguageSetEnd(
                profileId,
                null,
                success,
                1L,
                ErrorMapper.errorType(result.error),
                ErrorMapper.errorCode(result.error),
                durationMs,
                language,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Logs the start of a preferred-language reset; no language is included.
     */
    fun logPreferredLanguageReset(profileId: String, requestId: String?) {
        logger.logEvent(
            PreferredLanguageReset(
                profileId,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null))
    }

    /**
     * Takes the same fields as logPreferredLanguageReset but emits the separate cached event type.
     */
    fun logPreferredLanguageResetCached(profileId: String, requestId: String?) {
        logger.logEvent(
            PreferredLanguageResetCached(
                profileId,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null))
    }

    /**
     * Same derivation as logPreferredLanguageSetEnd, except no language is logged. The parameters
     * are ordered durationMs before result, unlike the set variant.
     */
    fun logPreferredLanguageResetEnd(profileId: String, requestId: String?, success: Boolean, durationMs: Long, result: NetflixResult<String>) {
        logger.logEvent(
            PreferredLanguageResetEnd(
                null,
                success,
                1L,
                ErrorMapper.errorType(result.error),
                ErrorMapper.errorCode(result.error),
                durationMs,
                profileId,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * Logs the start of a legacy access-token fetch; logLegacyAccessTokenGetEnd is expected to
     * follow with the same requestId.
     */
    fun logLegacyAccessTokenGet(profileId: String, requestId: String?) {
        logger.logEvent(
            LegacyNetflixAccessTokenGet(
                profileId,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    fun logLegacyAccessTokenGetEnd(profileId: String, requestId: String?, durationMs: Long, result: NetflixResult<String>) {
        // Unlike the other end methods, success is not a parameter. It is true exactly when
        // result.error is null, so a result without an error is always logged as a success.
        logger.logEvent(
            LegacyNetflixAccessTokenGetEnd(
                null,
                result.error == null,
                1L,
                ErrorMapper.errorType(result.error),
                ErrorMapper.errorCode(result.error),
                durationMs,
                profileId,
                requestId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    /**
     * For this reporter, the context string carries the profile id and is forwarded as is,
     * including null.
     */
    override fun reportSuccess(context: String?) = logProfileIdAccess(context)

    /**
     * The context is passed as the playerId of the error event.
     */
    override fun reportFailure(code: String, message: String?, context: String?) = logError(code, message, context)

    /**
     * A null context becomes an empty string because the legacy token methods require a non-null
     * profile id.
     */
    override fun reportRequestStart(requestId: String, context: String?) =
        logLegacyAccessTokenGet(context.orEmpty(), requestId)

    /**
     * Forwards the latency as the event duration; success is derived from result inside
     * logLegacyAccessTokenGetEnd.
     */
    override fun reportRequestEnd(requestId: String, context: String?, latencyMs: Long, result: NetflixResult<String>) =
        logLegacyAccessTokenGetEnd(context.orEmpty(), requestId, latencyMs, result)
}
