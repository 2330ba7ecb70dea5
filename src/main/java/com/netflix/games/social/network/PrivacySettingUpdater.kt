/*
 * Sends one GraphQL privacy-setting mutation built from settingId and start, then turns the reply
 * into a NetflixResult. The constructor fixes all inputs, so each execute call resends the same
 * mutation. The reply's __typename selects one of three outcomes: a check of the echoed setting,
 * an error described by the server, or a generic error. Apollo failures become numeric error
 * codes.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation as UpdateSettingMutation
import com.netflix.nfgsdk.internal.graphql.data.type.InGameEventBase
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart

internal class PrivacySettingUpdater(
    private val client: GraphQlClient,
    private val settingId: String,
    private val start: SocialRemoveFriendStart,
) {
    /**
     * Returns success only when the typename matches InGameEventBase and the echoed setting equals
     * settingId. A null or differing setting gives code -1. The SocialPresentActionSheetEnd
     * typename gives -6301 with the server's description, which may be null. Any other typename
     * gives -6301 with a fixed message.
     */
    suspend fun execute(): NetflixResult<SocialOperationResult> {
        return try {
            val mutation = UpdateSettingMutation(SocialRemoveFriendEnd(settingId, start))
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data, so those cases reach the catch below.
            val response = client.execute(mutation).dataAssertNoErrors
            when (response.ngpPlayerPrivacy_updatePrivacySetting.__typename) {
                InGameEventBase.type.name -> {
                    val responseSettingId = response.ngpPlayerPrivacy_updatePrivacySetting.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.setting
                    // This return leaves execute directly with the comparison result. For example,
                    // settingId "a" echoed back as "a" gives success("a"), while "b" gives the
                    // mismatch error.
                    return when (responseSettingId) {
                        null -> {
                            SocialResults.error(
                                -1,
                                "Success but setting id response from server is null"
                            )
                        }
                        settingId -> {
                            SocialResults.success(responseSettingId)
                        }
                        else -> {
                            SocialResults.error(
                                -1,
                                "Success but setting id response from server is different than expected"
                            )
                        }
                    }
                }
                SocialPresentActionSheetEnd.type.name -> {
                    SocialResults.error(
                        -6301,
                        response.ngpPlayerPrivacy_updatePrivacySetting.onNGPPlayerPrivacy_UpdatePrivacySettingError?.description
                    )
                }
                else -> SocialResults.error(
                    -6301,
                    "unknown error response from server"
                )
            }
        } catch (e: ApolloException) {
            // Network failures map to -7 and every other ApolloException maps to -1. Exceptions of
            // other types are not caught and reach the caller.
            val errorCode = if (e is ApolloNetworkException) -7 else -1
            NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }
}
