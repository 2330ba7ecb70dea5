package com.netflix.games.social.ui.players

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.AcceptInviteRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class RemoteInviteAcceptor {
    suspend fun accept(client: GraphQlClient, playerId: String): NetflixResult<SocialOperationResult> {
        // Sends an accept-invite request for this player id and returns its result unchanged.
        val network = AcceptInviteRequest(client, playerId)
        return network.accept()
    }
}
