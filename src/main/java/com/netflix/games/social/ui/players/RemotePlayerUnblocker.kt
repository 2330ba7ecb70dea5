package com.netflix.games.social.ui.players

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.UnblockPlayerRequest
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal class RemotePlayerUnblocker {
    suspend fun unblock(
        client: GraphQlClient,
        playerId: String
    ): NetflixResult<SocialOperationResult> {
        // Builds an unblock-player request from the client and player id and returns its result
        // unchanged.
        val network = UnblockPlayerRequest(client, playerId)
        return network.unblock()
    }
}
