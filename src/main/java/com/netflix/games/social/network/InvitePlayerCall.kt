/*
 * Sends a friend invitation for one player id over GraphQL and turns the server's answer into a
 * NetflixResult of SocialOperationResult. execute runs the mutation through the client, then
 * branches on the returned field's type name. A success gives the receiver id through
 * SocialResults.success. Each known error fragment gives a fixed numeric code with the server's
 * description, and any other type name gives -6104. Apollo exceptions from either the request or
 * the parsing become -7 for network failures and -1 otherwise, and the class keeps nothing between
 * calls but the client and target id.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SendInvitationMutation as SocialRemoveFriendComplete
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteAction
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations

class InvitePlayerCall(
    private val client: GraphQlClient,
    private val id: String,
) {
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        // A failed request returns early here, so the parsing below only ever sees a completed
        // response.
        val res = try {
            client.execute(
                SocialRemoveFriendComplete (
                    Closed(
                        id,
                    ),
                )
            )
        } catch (e: ApolloException) {
            return errorResult(e)
        }
        // dataAssertNoErrors throws an ApolloException when the response carries GraphQL errors or
        // no data, which is why parsing has its own catch that maps to the same codes.
        return try {
            when(val closed = res.dataAssertNoErrors.ngpFriendship_sendInvitation) {
                null -> NetflixResult.withError(-1, "Empty response from server")
                // the response type is told apart by its GraphQL type name
                else -> when(closed.__typename) {
                    // A success branch whose fragment or receiverId is null still yields an error
                    // (-1), so a successful result always carries a non-null id.
                    DiscreteAction.type.name -> closed.onNGPFriendship_SendInvitationSuccess?.receiverId?.let {
                        SocialResults.success(it)
                    } ?: SocialResults.error(-1, "Null friends id response from server")

                    // Each error branch passes the fragment's description, which is null when that
                    // fragment is absent, so a result can carry a code with no message.
                    GameAppVersion.type.name -> {
                        val err = closed.onNGPFriendship_DuplicateInvitationError
                        SocialResults.error(
                            -6101,
                            err?.description
                        )
                    }
                    GameSdkVersion.type.name -> {
                        val err = closed.onNGPFriendship_FriendshipAlreadyExistsError
                        SocialResults.error(
                            -6102,
                            err?.description
                        )
                    }

                    DataPerformanceTraceReported.type.name -> {
                        val err = closed.onNGPFriendship_SendInvitationError
                        SocialResults.error(
                            -6104,
                            err?.description
                        )
                    }

                    AndroidWebViewPackageInfo.type.name -> {
                        val err = closed.onNGPFriendship_CurrentPlayerFriendshipLimitError
                        SocialResults.error(
                            -6113,
                            err?.description
                        )
                    }

                    TestAllocations.type.name -> {
                        val err = closed.onNGPFriendship_AssociatedPlayerFriendshipLimitError
                        SocialResults.error(
                            -6114,
                            err?.description
                        )
                    }

                    else -> SocialResults.error(-6104, "unknown error response from server")
                }
            }
        } catch (e: ApolloException) {
            errorResult(e)
        }
    }

    /**
     * Network failures such as a lost connection get -7, and every other Apollo failure, including
     * errors raised by the no-errors assertion, gets -1, with the exception's localized message as
     * text.
     */
    private fun errorResult(e: ApolloException): NetflixResult<SocialOperationResult> =
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1 , e.localizedMessage)
}
