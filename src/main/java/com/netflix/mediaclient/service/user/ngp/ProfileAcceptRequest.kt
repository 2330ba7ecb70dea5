package com.netflix.mediaclient.service.user.ngp

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AcceptMutation

/**
 * Runs the accept mutation for one profile and turns every outcome into a NetflixResult; only
 * ApolloException is caught and mapped.
 */
class ProfileAcceptRequest(
    private val profileGuid: String?,
    private val token: String,
    private val client: GraphQlClient
) {

    /**
     * Executes the accept mutation for the configured profile.
     *
     * @return NetflixResult<String> with the returned id on success or an error with details.
     */
    suspend fun execute(): NetflixResult<String> {
        return try {
            // Step 1: Validate the profile GUID is not null.
            if (profileGuid != null) {
                // Step 2: Create the mutation with the provided token.
                val mutation = AcceptMutation(token)

                // Step 3: Perform the mutation for the profile GUID.
                val response = client.execute(mutation, profileGuid = profileGuid)

                // Step 4: Check if the response contains any GraphQL-specific errors.
                if (response.errors == null) {
                    // Step 5: Read the result from the returned data.
                    val apolloResult = response.data?.result

                    // Null data and a null result both end here with code -1.
                    if (apolloResult == null) {
                        NetflixResult.withError(
                            -1,
                            "Received nil response from server."
                        )
                    } else {
                        val acceptedTerms = apolloResult.success

                        // Success is checked before failure, so a result carrying both is treated
                        // as a success. A success whose item or id is null still returns
                        // withData(null).
                        if (acceptedTerms != null) {
                            // Step 6: Extract the id string, which may be null.
                            val finalGuid = acceptedTerms.item?.id

                            // Step 7: Return the success result.
                            NetflixResult(finalGuid, null)
                        } else if (apolloResult.failure != null) {
                            // The server reported a failure with its own message.
                            NetflixResult.withError(
                                -1,
                                apolloResult.failure?.message
                            )
                        } else {
                            // The result holds neither a success nor a failure.
                            NetflixResult.withError(
                                -1,
                                "An unknown error occurred."
                            )
                        }
                    }
                } else {
                    // Step 8: Handle GraphQL-specific errors.
                    val errorMessage =
                        "GraphQL errors: ${response.errors?.joinToString { error -> error.message }}"
                    // joinToString uses ", " by default, so two errors "a" and "b" give "GraphQL
                    // errors: a, b".
                    NetflixResult.withError(
                        -1,
                        errorMessage
                    )
                }
            } else {
                // A null GUID fails with -1 before any request is sent.
                NetflixResult.withError(
                    -1,
                    "Profile GUID is null."
                )
            }
        } catch (e: ApolloException) {
            // Step 9: Map Apollo exceptions to an error result; network failures get their own code.
            val errorCode = when (e) {
                is ApolloNetworkException -> -7
                else -> -1
            }
            // Network failures get -7 and other Apollo failures get -1. The message can be null if
            // the exception has none.
            NetflixResult.withError(
                errorCode,
                e.localizedMessage
            )
        }
    }

    companion object
}
