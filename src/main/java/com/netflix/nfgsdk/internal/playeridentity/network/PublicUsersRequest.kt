/*
 * Looks up public profiles for a list of user ids over GraphQL and returns them as a map from id
 * to ProfileResult. The ids are deduplicated when the query is built, and fetch runs whichever
 * query the field holds at call time. Each returned entry is classified by its typename into
 * either a profile with its full handle or an error code. Transport and server failures become a
 * single NetflixResult error.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.profileResultError
import com.netflix.games.player.profiles.toProfileResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery as PublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransfer
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleEnd

internal class PublicUsersRequest(
    private val userAgent: UserAgent,
    ids: List<String>
) {
    /**
     * The field is public and mutable, so a caller may replace the query before fetch. distinct()
     * keeps one entry per id, so [a, b, a] is sent as [a, b].
     */
    @JvmField
    var query: PublicUsersQuery =
        PublicUsersQuery(
            ids.distinct()
        )

    suspend fun fetch(): NetflixResult<Map<String, ProfileResult>> {
        var response: ApolloResponse<*>? = null
        try {
            response = userAgent.getGraphQLClient().execute(query)
            val data = (response.dataAssertNoErrors as PublicUsersQuery.Data).ngpPublicUsers
            // A null list from the server yields error -1 instead of an empty map.
            return if (data == null) {
                NetflixResult.withError(-1, "Empty response from server")
            } else {
                val result = mutableMapOf<String, ProfileResult>()
                // Null entries are skipped and entries of unknown type are only logged, so the map
                // can hold fewer keys than the ids requested. A repeated id in the response
                // overwrites the earlier entry.
                data.filterNotNull().forEach { profileData ->
                    val type = profileData.__typename
                    if (type == PlayerAccessGuestTransfer.type.name) {
                        val data = profileData.onNGPPublicUser!!
                        val prof = data.publicIdentity?.handle?.fullHandle
                        // A user found without a full handle gets the same -2003 code as a lookup
                        // error.
                        if (prof != null) {
                            val id = data.id
                            result[data.id] =
                                Profile(id, prof).toProfileResult()
                        } else {
                            result[data.id] = profileResultError(
                                -2003,
                            )
                        }
                    } else if (
                        type == SavePlayerHandleEnd
                            .type
                            .name
                    ) {
                        val data = profileData.onNGPPublicUserNotFoundError!!
                        result[data.userId] = profileResultError(
                            -2002
                        )
                    } else if (
                        type ==
                        RequestPlayerAccessEnd.type.name
                    ) {
                        val data = profileData.onNGPPublicUserLookupError!!
                        result[data.userId] =
                            profileResultError(
                                -2003
                            )
                    } else {
                        Log.error(TAG, "Unknown type ${profileData.__typename} returned")
                    }
                }
                return NetflixResult.withData(result)
            }
        } catch (e: ApolloException) {
            // The result defaults to -7 with the exception's message, and only the first server
            // error is examined. For example, reason INPUT_EXCEEDED_SIZE_LIMIT with message m
            // gives (-2001, m), while any other reason keeps -7 but reports m.
            var errorCode = -7
            var errorDescription = e.localizedMessage
            response?.errors?.let {
                if (it.isNotEmpty()) {
                    if (it[0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                        errorCode = -2001
                    }
                    errorDescription = it[0].message
                }
            }
            return NetflixResult.withError(errorCode, errorDescription)
        }
    }

    companion object {
        private const val TAG = "nf_PublicUsersRequest"
    }
}
