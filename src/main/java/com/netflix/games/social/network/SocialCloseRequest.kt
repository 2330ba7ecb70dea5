package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SocialRemoveFriendComplete
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteAction
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations

/**
 * Sends the SocialRemoveFriendComplete mutation for one id and turns the union-typed reply into a
 * NetflixResult.
 */
class SocialCloseRequest(
    private val client: GraphQlClient,
    private val id: String,
) {
    suspend fun send(): NetflixResult<SocialOperationResult> {
        // A transport failure returns early, so the second try below only covers reading the
        // reply.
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
        return try {
            // dataAssertNoErrors throws ApolloException when the reply carries GraphQL errors;
            // that is caught below.
            when(val closed = res.dataAssertNoErrors().removeFriendComplete) {
                // No payload with no errors is reported as -1.
                null -> NetflixResult.withError(-1, "Empty response from server")
                // the response type is told apart by its GraphQL type name
                else -> when(closed.status()) {
                    // Success only when the server sends a friends id; a missing id is a -1
                    // failure.
                    DiscreteAction.type.name -> closed.onDiscreteAction()?.friendsId()?.let {
                        SocialResults.success(it)
                    } ?: SocialResults.failure(-1, "Null friends id response from server")

                    GameAppVersion.type.name -> {
                        val err = closed.onGameAppVersion()
                        SocialResults.failure(
                            -6101,
                            err?.writeTo()
                        )
                    }
                    GameSdkVersion.type.name -> {
                        val err = closed.onGameSdkVersion()
                        SocialResults.failure(
                            -6102,
                            err?.writeTo()
                        )
                    }

                    // -6104 is also the code of the fallback branch, so this case shares it.
                    DataPerformanceTraceReported.type.name -> {
                        val err = closed.onDataPerformanceTraceReported()
                        SocialResults.failure(
                            -6104,
                            err?.message()
                        )
                    }

                    AndroidWebViewPackageInfo.type.name -> {
                        val err = closed.onAndroidWebViewPackageInfo()
                        SocialResults.failure(
                            -6113,
                            err?.discard()
                        )
                    }

                    TestAllocations.type.name -> {
                        val err = closed.onTestAllocations()
                        SocialResults.failure(
                            -6114,
                            err?.writeTo()
                        )
                    }

                    else -> SocialResults.failure(-6104, "unknown error response from server")
                }
            }
        } catch (e: ApolloException) {
            errorResult(e)
        }
    }

    /**
     * Network failures map to -7, every other Apollo error to -1; localizedMessage may be null.
     */
    private fun errorResult(e: ApolloException): NetflixResult<SocialOperationResult> =
        NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1 , e.localizedMessage)
}
