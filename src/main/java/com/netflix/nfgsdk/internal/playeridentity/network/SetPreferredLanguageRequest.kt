/*
 * Saves a game language preference for the current profile through a GraphQL mutation built from
 * the given language. saveLanguagePreference stops early with -3 when no profile is selected.
 * Otherwise it maps the response typename to the saved language or an error code. Apollo
 * exceptions become -7 for network failures and -1 for anything else.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementShowNotification
import com.netflix.nfgsdk.internal.graphql.data.type.CreateDeepLinkEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetEnd

internal class SetPreferredLanguageRequest(
    private val userAgent: UserAgent,
    language: String,
) {
    /**
     * The mutation is built once at construction, but because it is a public var a caller can swap
     * it before saving.
     */
    @JvmField
    var mutation: SavePreferredLanguageMutation = SavePreferredLanguageMutation(language)

    suspend fun saveLanguagePreference(): NetflixResult<String> {
        try {
            // Checked before any network call, so no request is sent without a profile.
            if (userAgent.currentProfile == null) {
                // The preference can only be saved for a selected profile
                return NetflixResult.withError(-3)
            }

            val response = userAgent.getGraphQLClient().execute(
                mutation
            )
            val result = response.dataAssertNoErrors.ngpPlayer_savePreferredLanguage
            val typeName = result?.__typename
            if (typeName == CreateDeepLinkEnd.type.name) {
                // The method returns the server's preferredLanguageForGame, not the requested
                // language string.
                return NetflixResult.withData(result?.onNGPPlayer_SavePreferredLanguageSuccess!!.preferredLanguageForGame)
            } else if (
                typeName == ExperimentationPlayerConfigGetEnd.type.name
            ) {
                val error = result?.onNGPPlayer_SavePreferredLanguageError?.description
                return NetflixResult.withError(-1, error)
            } else if (
                typeName == AchievementShowNotification.type
                    .name
            ) {
                val error = result?.onNGPPlayer_PreferredLanguageInvalidError?.description
                // An invalid language gets its own code -2004, which sets it apart from the -1
                // used by the save-error and unknown-type branches.
                return NetflixResult.withError(-2004, error)
            } else {
                Log.error(
                    TAG,
                    "Unknown type ${result?.__typename} returned"
                )
                return NetflixResult.withError(-1, "Couldn't parse response from server")
            }
        } catch (e: ApolloException) {
            val errorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            Log.logException(TAG, e, "Failed to save language preference")
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_SetPreferredLanguageRequest"
    }
}
