/*
 * Fetches the current player's privacy settings and returns the settings list as received,
 * nullable entries included, with no mapping. A missing list or a non-network Apollo failure gives
 * -1, and a network failure gives -7. When the response carried errors, the code and message come
 * from the first GraphQL error instead.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerPrivacySettingsOperation

/**
 * Runs the [CurrentPlayerPrivacySettingsOperation] and returns its items unchanged.
 */
internal class PrivacySettingsFetcher(private val client: GraphQlClient) {

    @JvmField
    var query = CurrentPlayerPrivacySettingsOperation()

    suspend fun fetchStatuses():
        NetflixResult<List<CurrentPlayerPrivacySettingsOperation.Setting?>> {
        var response: ApolloResponse<CurrentPlayerPrivacySettingsOperation.Data>? = null

        return try {
            // Unlike the other fetchers, no device or session id is passed to execute.
            response = client.execute(query)

            // A null player, privacy settings or settings list ends in -1, and an empty list is
            // returned as success.
            val statuses = response.dataAssertNoErrors.ngpCurrentPlayer?.privacySettings?.settings
                ?: return NetflixResult.withError(-1, "Empty response from server")

            NetflixResult.withData(statuses)
        } catch (t: ApolloException) {
            var errorCode = when (t) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            var errorMessage = t.localizedMessage
            val errors = response?.errors
            // A server-side error replaces the exception's code and message
            if (errors != null && errors.isNotEmpty()) {
                errorCode = when (errors[0].extensions?.get("reason")) {
                    "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                    else -> -7
                }
                errorMessage = errors[0].message
            }
            return NetflixResult.withError(errorCode, errorMessage)
        }
    }

    companion object
}
