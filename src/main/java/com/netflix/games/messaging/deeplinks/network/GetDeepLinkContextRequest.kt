/*
 * Fetches the context of a shared deep link by id over GraphQL and turns it into a NetflixResult
 * paired with the response metadata. execute runs the query under the given client and session
 * ids, maps Apollo exceptions to error results, and hands the returned union to toNetflixResult.
 * That function branches on the type name to decode the Base64 payload and the sending player, or
 * to build an error. The companion lets callers recognise the decode failure by its message.
 */
package com.netflix.games.messaging.deeplinks.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResponseResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGetLinkContextQuery as GetLinkContextQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.GameHeartbeat
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent
import com.netflix.nfgsdk.internal.graphql.impl.ApolloResponses
import java.util.Base64

internal class GetDeepLinkContextRequest(
    private val client: GraphQlClient,
    private val clientId: String,
    private val sessionId: String,
    private val linkId: String
) {
    /**
     * Apollo exceptions don't escape from here; they come back as error results, with metadata
     * only if a response object was received.
     */
    suspend fun execute(): ResponseResult<DeepLinkContext> {
        // Held outside the try so the catch can still attach metadata when the response arrived
        // but a later step, such as the no-errors assertion, threw.
        var linkContextResponse: ApolloResponse<GetLinkContextQuery.Data>? = null
        return try {
            linkContextResponse = client.execute(GetLinkContextQuery(linkId), clientId, sessionId)
            // dataAssertNoErrors sends a response that carries GraphQL errors to the catch instead
            // of the mapping below.
            ResponseResult(
                linkContextResponse.dataAssertNoErrors.ngpLinks_getLinkContext.toNetflixResult(),
                ApolloResponses.metadataOf(linkContextResponse)
            )
        } catch (e: ApolloException) {
            // -7 marks network failures, -1 any other Apollo error
            val errorCode = if (e is ApolloNetworkException) -7 else -1
            Log.e(
                "nf_deeplinks_getLinkContext",
                ErrorCodes.getErrorString(errorCode) + " error " + e.localizedMessage
            )
            ResponseResult(
                NetflixResult.withError(errorCode, e.localizedMessage),
                linkContextResponse?.let { ApolloResponses.metadataOf(it) }
            )
        }
    }

    /**
     * A null query field counts as an empty response; otherwise __typename picks the branch, and
     * each non-success branch logs and returns an error result.
     */
    private fun GetLinkContextQuery.NgpLinks_getLinkContext?.toNetflixResult(): NetflixResult<DeepLinkContext> {
        if (this == null) {
            Log.e("nf_deeplinks_getLinkContext", "Empty response from server on NgpLink_getLinkContext")
            return NetflixResult.withError(-1, "Empty response from server")
        }
        return when (__typename) {
            // The inner return leaves toNetflixResult directly with the value of the try.
            GameplayEvent.type.name -> onNGPLinks_GetLinkContextSuccess
                ?.let { event ->
                    return try {
                        // A missing payload stays null; a present one that isn't valid Base64
                        // makes decode throw IllegalArgumentException, which is caught below.
                        val payload = event.link.payload?.let { Base64.getDecoder().decode(it) }
                        // The sender is null when the link has no player or no player fields; the
                        // handle alone may also be null.
                        val sendingPlayer = event.link.player?.playerFields?.let {
                            Profile(playerId = it.id, handle = it.publicIdentity?.handle?.fullHandle)
                        }
                        NetflixResult.withData(DeepLinkContext(payload, sendingPlayer))
                    } catch (e: IllegalArgumentException) {
                        // isMalformedPayload matches this exact prefix, so the text before the
                        // payload must change together with it.
                        val errorMessage = "Retrieved deep link context is invalid Base64: ${event.link.payload}"
                        Log.e("nf_deeplinks_getLinkContext", errorMessage)
                        NetflixResult.withError(-1, errorMessage)
                    }
                }!!
            // This branch reads the link-not-found fragment; a missing developer message falls
            // back to a generic text.
            ErrorOccurred.type.name -> {
                val errorMessage = onNGPLinks_LinkNotFoundError?.developerMessage ?: "Unknown error retrieving link context"
                Log.e("nf_deeplinks_getLinkContext", errorMessage)
                NetflixResult.withError(-9001, errorMessage)
            }
            // Same handling as above, but it reads the link-error fragment and returns the general
            // error code.
            GameHeartbeat.type.name -> {
                val errorMessage = onNGPLinks_LinkError?.developerMessage ?: "Unknown error retrieving link context"
                Log.e("nf_deeplinks_getLinkContext", errorMessage)
                NetflixResult.withError(-1, errorMessage)
            }

            else -> {
                // Any other type name still yields an error result, naming the type for the log.
                val errorMessage = "Unknown response type: ${this.__typename}"
                Log.e("nf_deeplinks_getLinkContext", errorMessage)
                NetflixResult.withError(-1, errorMessage)
            }
        }
    }

    internal companion object {
        /**
         * True only for messages that begin with the prefix built for the Base64 decode failure; a
         * null message gives false.
         */
        fun isMalformedPayload(error: Error): Boolean =
            error.message?.startsWith("Retrieved deep link context is invalid Base64: ") == true
    }
}
