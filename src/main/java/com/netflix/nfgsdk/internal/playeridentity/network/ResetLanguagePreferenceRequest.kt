/*
 * Runs the reset-preferred-language mutation and returns the resulting language as a
 * NetflixResult. execute() returns error -3 at once when the user agent has no current profile.
 * Otherwise it dispatches on the payload's __typename. Apollo exceptions become logged error
 * results, -7 for network failures and -1 otherwise.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ResetPreferredLanguageMutation as ResetLanguagePreferenceMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckFailed
import com.netflix.nfgsdk.internal.graphql.data.type.CloudSaveReadRequest as LanguagePreferenceReset

class ResetLanguagePreferenceRequest(
    private val userAgent: UserAgent,
) {

    @JvmField
    var mutation: ResetLanguagePreferenceMutation = ResetLanguagePreferenceMutation()

    suspend fun execute(): NetflixResult<String> {
        try {
            userAgent.currentProfile ?: return NetflixResult.withError(-3)

            val response = userAgent.getGraphQLClient().execute(mutation)

            val data = response.dataAssertNoErrors.ngpPlayer_resetPreferredLanguage
            return when (data?.__typename) {
                LanguagePreferenceReset.type.name -> {
                    // Relies on the success fragment being present for this typename; a missing
                    // fragment throws a NullPointerException, which the ApolloException catch does
                    // not handle.
                    NetflixResult.withData(data!!.onNGPPlayer_ResetPreferredLanguageSuccess!!.preferredLanguageForGame)
                }
                AuthCheckFailed.type.name -> {
                    // The description may be null, so this result can carry code -1 with no
                    // message.
                    NetflixResult.withError(-1, data?.onNGPPlayer_ResetPreferredLanguageError?.description)
                }
                else -> {
                    Log.i(
                        LOG_TAG,
                        "Unknown type ${data?.__typename} returned"
                    )
                    NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }
        } catch (e: ApolloException) {
            // The exception's localized message becomes the error text, and the failure is logged
            // with its stack trace through also after the result is built.
            return NetflixResult.withError<String>(
                if (e is ApolloNetworkException) -7 else -1,
                e.localizedMessage
            ).also {
                Log.w(
                    LOG_TAG,
                    e,
                    "Failed to reset language preference"
                )
            }
        }
    }

    companion object {
        private const val LOG_TAG = "nf_SetPreferredLanguageRequest"
    }
}
