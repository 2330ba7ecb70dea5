package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.FriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.UiLocale
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_AcceptInvitationInput as WifiConnection

/**
 * Sends a friend mutation for a single player and maps the server's result to a [SocialOperationResult].
 *
 * @property client The [GraphQlClient] client used by the SDK client.
 * @property playerId Id of the player the mutation is sent for.
 */

internal class AcceptInviteRequest(private val client: GraphQlClient, private val playerId: String) {

    /**
     * Sends the mutation and returns the friend id on success, or an error code that matches
     * the result type returned by the server.
     */
    suspend fun accept(
    ): NetflixResult<SocialOperationResult> {
        try {
            val friendMutation = FriendMutation(WifiConnection(playerId))
            val response =
                client.execute(friendMutation)
            // dataAssertNoErrors throws an ApolloException when the response has errors or no
            // data, so those cases end up in the catch below. A null result is reported with code
            // -1 directly, not through SocialResults.
            val result = (response.dataAssertNoErrors as FriendMutation.Data)
                .ngpFriendshipAcceptInvitation
                ?: return NetflixResult.withError(-1, "Empty response from server");
            val responseData = result.__typename
            // The result's typename tells which of its fields carries the payload.
            if (responseData == TimeZone.type.name) {
                // Success
                val friendId =
                    result.onNGPFriendship_AcceptInvitationSuccess?.senderId ?: return SocialResults.error(
                        -1,
                        "Null friends id response from server"
                    )


                // This is the only success path. The typename must match TimeZone and friendId
                // must be non-null; a null friendId gives -1.
                return SocialResults.success(friendId)
            } else if (responseData == CompactConsolidatedLoggingEnvelope.type.name) {
                // The server message may be null, in which case the failure carries no message.
                return SocialResults.error(
                    -6101,
                    result.onNGPFriendship_InvitationNotFoundError?.description
                )
            } else if (responseData == GameSdkVersion.type.name) {
                return SocialResults.error(
                    -6105,
                    null
                )
            } else if (responseData == UiLocale.type.name) {
                return SocialResults.error(
                    -6106,
                    result.onNGPFriendship_AcceptInvitationError?.description
                )
            } else if (responseData == AndroidWebViewPackageInfo.type.name) {
                return SocialResults.error(
                    -6111,
                    result.onNGPFriendship_CurrentPlayerFriendshipLimitError?.description
                )
            } else if (responseData == TestAllocations.type.name) {
                return SocialResults.error(
                    -6112,
                    result.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.description
                )
            } else {
                // An unrecognised typename reuses -6106, the same code as the UiLocale branch.
                return SocialResults.error(-6106, "unknown error response from server")
            }
        } catch (e: ApolloException) {
            // Network failures map to -7 and other Apollo failures to -1. Exceptions that are not
            // ApolloException propagate to the caller.
            return NetflixResult.withError(
                if (e is ApolloNetworkException) {
                    -7
                } else {
                    -1
                }, e.localizedMessage
            )
        }
    }
}
