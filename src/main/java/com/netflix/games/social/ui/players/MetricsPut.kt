package com.netflix.games.social.ui.players

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.AcceptInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class MetricsPut {
    suspend fun fetch(metrics: GraphQlClient, sessionId: String): NetflixResult<SocialOperationResult> {
        // Sends an accept-invite request for this session id and returns its result unchanged.
        val network = AcceptInviteRequest(metrics, sessionId)
        return network.accept()
    }
}
