/*
 * Sends an InvitePlayerCall for the given id through the GraphQL client and returns that call's
 * result to the caller unchanged.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.InvitePlayerCall
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal suspend fun fetchSocialResult(client: GraphQlClient, id: String): NetflixResult<SocialOperationResult> {
    return InvitePlayerCall(client, id).execute()
}
