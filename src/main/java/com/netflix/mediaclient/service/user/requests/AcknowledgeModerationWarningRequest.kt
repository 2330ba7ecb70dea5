/*
 * Sends the acknowledge-enforcement mutation through the GraphQL client, with user tokens for the
 * given profile, and turns the reply into a NetflixResult instead of throwing. The reply's success
 * branch gives the result's data, and its error branch gives the error message. Only
 * ApolloException is caught and logged; any other exception reaches the caller.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerAcknowledgeEnforcementMutation

/**
 * Acknowledges a moderation warning (an enforcement) for the given profile. The result carries the
 * acknowledged enforcement id, or an error: -7 for a network failure, -1 otherwise.
 */
class AcknowledgeModerationWarningRequest(
    private val profileGuid: String?,
    private val enforcementId: String,
    private val client: GraphQlClient
) {
    suspend fun acknowledge(): NetflixResult<String> = try {
        val result = client.execute(
            NgpPlayerAcknowledgeEnforcementMutation(enforcementId),
            profileGuid = profileGuid,
            addUserTokens = true
        ).dataAssertNoErrors.ngpPlayer_acknowledgeEnforcement
        // Null when the reply is not the success branch or has no acknowledged enforcement; the
        // error branch's message may then be null as well.
        val acknowledged = result.onNGPPlayer_AcknowledgeEnforcementSuccess?.acknowledgedEnforcement
        if (acknowledged != null) {
            NetflixResult.withData(acknowledged.enforcementId)
        } else {
            NetflixResult.withError(-1, result.onNGPPlayer_AcknowledgeEnforcementError?.message)
        }
    } catch (e: ApolloException) {
        Log.e(TAG, "acknowledge failed: ${e.message}")
        // Network failures give -7, and every other Apollo failure gives -1.
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.message)
    }

    companion object {
        private const val TAG = "nf_ackModerationWarning"
    }
}
