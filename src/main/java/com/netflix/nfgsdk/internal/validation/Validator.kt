package com.netflix.nfgsdk.internal.validation

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.NgpTokenResult
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.gameplay.GameOfflinePermissionProvider
import com.netflix.nfgsdk.internal.gameplay.GameOfflinePermissionProviderImpl
import com.netflix.nfgsdk.internal.gameplay.GameSessionAgent
import com.netflix.nfgsdk.internal.gameplay.OfflineTokenStore
import com.netflix.nfgsdk.internal.gameplay.OfflineTokenStoreImpl
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector as NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import java.time.Instant
import java.util.Date

/**
 * What one player access check validates against: the game session it runs in, the signed-in
 * user's credentials, the server's NgpCheckAccess answer and, offline, the stored offline permission.
 */
class Validator(
    private val context: GameAppContext,
    private val userAgent: UserAgent,
    private val gameSession: GameSessionAgent,
) {
    private val offlinePermission: GameOfflinePermissionProvider by lazy { GameOfflinePermissionProviderImpl(context.context) }
    private val offlineTokenStore: OfflineTokenStore by lazy { OfflineTokenStoreImpl(context.context) }

    /** The game session the check runs in; its events carry it. */
    val sessionId: String
        get() = gameSession.getSessionId()

    /**
     * A signed-in user whose current profile has no MSL user id left cannot be checked by the
     * server: the user is logged out.
     */
    fun shouldForceLogout(): Boolean =
        userAgent.getMSLUserCredentialRegistry().getUserId().isNullOrEmpty()

    /** Offline, only a stored offline permission that has not expired lets the game go on. */
    fun isOfflineLoginValid(): Boolean = offlinePermission.canContinueOffline()

    /**
     * Asks the server whether the current profile may play ([key] is the check's request id), and
     * keeps what the answer renews: the play token and its expiry (the offline permission) and the
     * profile's gamer access token.
     */
    suspend fun checkNgpAccess(key: String): NgpTokenResult {
        val mutation = NgpCheckAccessMutation(
            offlineTokenStore.getToken().ifEmpty { null },
            userAgent.currentProfile?.gamerAccessToken,
            sessionId,
        )
        var response: ApolloResponse<NgpCheckAccessMutation.Data>? = null
        return try {
            response = userAgent.getGraphQLClient().execute(
                mutation,
                profileGuid = userAgent.currentProfileGuid,
                requestUuid = key,
            )
            response.exception?.let { throw it }
            toResult(response.dataAssertNoErrors, ResponseUtils.traceId(response))
        } catch (e: ApolloException) {
            Log.e(TAG, "NgpCheckAccess failed: ${e.message}")
            val traceId = response?.let { ResponseUtils.traceId(it) }
            if (response?.errors?.any { it.extensions?.get("errorType") == "UNAUTHENTICATED" } == true) {
                // The server no longer knows the user's credentials: the user is logged out.
                NgpTokenResult.Success(NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT), traceId)
            } else {
                val statusCode = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.INTERNAL_ERROR
                NgpTokenResult.Failure(NetflixStatus(statusCode), traceId)
            }
        }
    }

    private fun toResult(data: NgpCheckAccessMutation.Data, traceId: String?): NgpTokenResult {
        val outcome = data.ngpCheckAccess
            ?: return NgpTokenResult.Failure(CommonStatus.UNEXPECTED, traceId)
        outcome.onNGPAccess?.let { access ->
            val ngpToken = access.limits.onNGPLimits?.ngpToken
            if (ngpToken != null) offlineTokenStore.setToken(ngpToken)
            access.ngpTokenExpirationEpoch?.let { offlinePermission.setExpiryDate(it) }
            access.renewedAccessToken?.token?.let { userAgent.onGamerAccessTokenRenewed(it) }
            return NgpTokenResult.Success(
                CommonStatus.OK,
                traceId,
                renewedAccessToken = access.renewedAccessToken?.token,
                ngpToken = ngpToken,
                limitError = access.limits.onNGPLimitsExceededError?.let {
                    NgpTokenResult.Success.LimitError(it.reason?.rawValue, it.localizedString?.value)
                },
                ngpTokenExpiryEpochSeconds = access.ngpTokenExpirationEpoch,
            )
        }
        outcome.onNGPAccessDeniedError?.let { denied ->
            return NgpTokenResult.Success(
                CommonStatus.OK,
                traceId,
                deniedError = NgpTokenResult.Success.AccessDeniedError(
                    denied.action.rawValue,
                    denied.localizedString?.value,
                    moderationMessage(denied),
                ),
            )
        }
        return NgpTokenResult.Failure(CommonStatus.UNEXPECTED, traceId)
    }

    /** The player's active enforcement, as the moderation screen shows it. */
    private fun moderationMessage(denied: NgpCheckAccessMutation.AccessDenied): ModerationMessage? {
        val enforcement = denied.player?.activeEnforcement ?: return null
        return when {
            enforcement.onNGPEnforcement_Ban != null -> ModerationMessage.Ban()
            enforcement.onNGPEnforcement_Suspension != null -> ModerationMessage.Suspend(
                runCatching { Date.from(Instant.parse(enforcement.onNGPEnforcement_Suspension.restrictedUntil.toString())) }.getOrNull()
            )
            enforcement.onNGPEnforcement_Warning != null -> ModerationMessage.Warning(denied.localizedString?.value, enforcement.enforcementId)
            else -> null
        }
    }

    companion object {
        private const val TAG = "nf_access_validator"
    }
}
