package com.netflix.games.social.ui.players

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.UnblockPlayerRequest
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class MetricsRequest {
    suspend fun fetchMetrics(
        metrics: GraphQlClient,
        sessionId: String
    ): NetflixResult<SocialOperationResult> {
        // Builds an unblock-player request from the client and session id and returns its result
        // unchanged.
        val network = UnblockPlayerRequest(metrics, sessionId)
        return network.unblock()
    }
}
