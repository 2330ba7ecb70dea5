/*
 * Sends a RejectInviteCall for the given id through the GraphQL client and returns its result
 * unchanged, so failures reach the caller as that NetflixResult.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.RejectInviteCall
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

internal suspend fun rejectRemoteInvite(client: GraphQlClient, id: String): NetflixResult<SocialOperationResult> {
    return RejectInviteCall(client, id).execute()
}
