/*
 * Sends a check-access GraphQL mutation for one profile on the IO dispatcher and turns the reply
 * into a GameAccessResult. checkAccess runs the mutation through the user agent's GraphQL client,
 * requires data without errors and passes the checkAccess payload, with the response metadata, to
 * buildMetrics. buildMetrics branches on the payload's typename. An allowed payload yields tile
 * and heartbeat values, a blocked payload yields ban info, and any other typename yields an
 * unexpected status. Apollo exceptions become a Failure, except an unauthenticated error, which
 * becomes a force-logout Response.
 */
package com.netflix.mediaclient.service.user.ngp.access

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.games.social.DateParser
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.NetworkStatusMapper
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AccessAllowed
import com.netflix.nfgsdk.internal.graphql.data.type.AccessBlocked
import com.netflix.nfgsdk.internal.graphql.data.type.ActiveTilesFeature
import com.netflix.nfgsdk.internal.graphql.data.type.MutedNamespacesFeature
import com.netflix.nfgsdk.internal.graphql.impl.responseMetaData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameAccessChecker(
    private val userAgent: UserAgent,
    private val profileGuid: String,
    metaDataKey: String,
    metaDataValue: String?
) {
    /**
     * Built once per checker, so the game play session id is read at construction and reused by
     * every checkAccess call.
     */
    val metricsCollector = NgpCheckAccessMutation(
        metaDataKey,
        metaDataValue,
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    suspend fun checkAccess(): GameAccessResult = withContext(Dispatchers.IO) {
        // Declared outside the try so the catch block can read its errors and metadata; it stays
        // null if the exception is thrown before mutate returns.
        var apolloResponse: ApolloResponse<NgpCheckAccessMutation.Data>? = null
        try {
            val apolloClient = userAgent.graphQLClient()

            apolloResponse = apolloClient.mutate(
                metricsCollector,
                userGuid = profileGuid
            )

            // dataAssertNoErrors throws when the response carries errors, and a missing
            // checkAccess payload is thrown too, so both cases end in the catch block below.
            val setMetric =
                apolloResponse.dataAssertNoErrors.checkAccess ?: throw DefaultApolloException()

            return@withContext buildMetrics(
                setMetric,
                responseMetaData(apolloResponse)
            ) ?: throw DefaultApolloException()
        } catch (e: ApolloException) {
            var status = StatusCode.INTERNAL_ERROR
            Log.error(TAG, "ApolloException " + e.localizedMessage + " cause: " + e.cause)
            // An unauthenticated error forces a logout.
            if (apolloResponse?.errors?.any { it.extensions?.get("errorType") == "UNAUTHENTICATED" } == true) {
                return@withContext GameAccessResult.Response(
                    NetflixStatus(StatusCode.NGP_ACCESS_FORCE_LOGOUT),
                    responseMetaData(apolloResponse),
                    null,
                    null,
                    null
                )
            }
            // Only network exceptions get a mapped status; every other Apollo exception keeps
            // INTERNAL_ERROR.
            if (e is ApolloNetworkException) {
                status = NetworkStatusMapper.toStatusCode(e)
            }
            Log.debug(TAG, "NgpCheckAccessRequest status: $status")
            // Metadata is null when no response came back.
            return@withContext GameAccessResult.Failure(
                NetflixStatus(status),
                apolloResponse?.let { responseMetaData(it) }
            )
        }
    }

    /**
     * Starts from status OK with every field null, and only the branch chosen by the typename
     * fills its own fields.
     */
    private fun buildMetrics(
        metrics: NgpCheckAccessMutation.CheckAccess,
        metaData: String?
    ): GameAccessResult {
        var status: Status = CommonStatus.OK
        var banInfo: GameAccessResult.Response.BanInfo? = null
        var totalTiles: String? = null
        var activeTiles: String? = null
        var mutedNamespaces: GameAccessResult.Response.MutedNamespaces? = null
        var lastDisabledHeartbeatTime: Double? = null
        var moderationMessage: ModerationMessage? = null

        when (metrics.typename) {
            AccessAllowed.type.name -> {
                totalTiles = metrics.allowed?.tileCount?.value
                lastDisabledHeartbeatTime = metrics.allowed?.lastDisabledHeartbeatTime
                // A feature gate of any other typename leaves both activeTiles and mutedNamespaces
                // null.
                metrics.allowed?.featureGate?.also { featureGate ->
                    when (featureGate.typename) {
                        ActiveTilesFeature.type.name -> {
                            activeTiles = featureGate.activeTiles?.value
                        }
                        MutedNamespacesFeature.type.name -> {
                            mutedNamespaces = GameAccessResult.Response.MutedNamespaces(
                                featureGate.mutedNamespaces?.kind?.rawValue,
                                featureGate.mutedNamespaces?.namespace?.name
                            )
                        }
                    }
                }
            }
            AccessBlocked.type.name -> {
                val traceCategory = metrics.blocked!!
                val playbackBlockedContent = traceCategory.moderation?.action
                // Checks run in order, so an action with both a ban and a warning gives Ban, and
                // one with both a suspension and a warning gives Suspend.
                moderationMessage = when {
                    playbackBlockedContent == null -> null
                    playbackBlockedContent.ban != null -> ModerationMessage.Ban()
                    playbackBlockedContent.suspension != null -> {
                        // The end date is used only when it is a String, which is then parsed to
                        // epoch millis; otherwise Suspend gets a null date.
                        val dateString =
                            playbackBlockedContent.suspension?.endDate as? String
                        ModerationMessage.Suspend(dateString?.let { Date(DateParser.toEpochMillis(it)) })
                    }
                    playbackBlockedContent.warning != null -> {
                        ModerationMessage.Warning(playbackBlockedContent.warning?.message)
                    }
                    else -> null
                }
                // Ban info is built for every blocked payload, even when no moderation message was
                // derived.
                banInfo = GameAccessResult.Response.BanInfo(
                    traceCategory.reason.code,
                    traceCategory.details?.text,
                    moderationMessage
                )
            }
            else -> {
                // An unknown typename still returns a Response, with every field null, rather than
                // a Failure.
                status = CommonStatus.UNEXPECTED
            }
        }

        return GameAccessResult.Response(
            status,
            metaData,
            totalTiles,
            activeTiles,
            mutedNamespaces,
            banInfo,
            lastDisabledHeartbeatTime
        )
    }

    companion object {
        const val TAG = "nf_gameAccess"
    }
}
