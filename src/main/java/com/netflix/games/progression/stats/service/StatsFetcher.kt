/*
 * Fetches one aggregated stat for a profile over GraphQL and turns the reply into a TracedResult.
 * That result carries either the stat or an error code, plus the request id when a response
 * exists. fetchStat blocks the calling thread, runs the query and passes the response to
 * mapSuccess, which picks the outcome by typename. An ApolloException thrown inside the try goes
 * to mapError instead.
 */
package com.netflix.games.progression.stats.service

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.TracedResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as StatQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileGuid
import com.netflix.nfgsdk.internal.graphql.data.type.Session
import com.netflix.nfgsdk.internal.graphql.data.type.createSessionCanceledEvent as StatFailure
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import kotlinx.coroutines.runBlocking

class StatsFetcher(val userAgent: UserAgent) {
    fun fetchStat(statName: String, key: String): TracedResult<AggregatedStat> = runBlocking {
        // Declared outside the try so mapError can still read the request id and server errors
        // when the failure comes after a response arrived.
        var response: ApolloResponse<StatQuery.Data>? = null
        try {
            response = userAgent.graphQLClient().execute(StatQuery(statName), profileGuid = key)
            // Because this runs inside the try, an ApolloException thrown while reading the data
            // here is mapped by mapError with the response already set.
            mapSuccess(response)
        } catch (e: ApolloException) {
            mapError(e, response)
        }
    }

    private fun mapSuccess(response: ApolloResponse<StatQuery.Data>): TracedResult<AggregatedStat> {
        val responseData = response.dataAssertNoErrors

        // The result type is told apart by its GraphQL typename.
        return when (responseData.ngpStat_aggregatedStatValue?.__typename) {
            ProfileGuid.type.name -> {
                // The !! holds because this branch only runs when the typename was read from a
                // non-null value.
                val aggregateData = responseData.ngpStat_aggregatedStatValue!!.aggregatedStatOutcome.onNGPStat_StatValueSuccess
                if (aggregateData != null) {
                    TracedResult(
                        NetflixResult.withData(AggregatedStat(aggregateData.statDefinitionName, aggregateData.aggregatedStatValueAsInt)),
                        ResponseMetadata.requestId(response)
                    )
                } else {
                    TracedResult(
                        NetflixResult.withError(-1, "Invalid response from server"),
                        ResponseMetadata.requestId(response)
                    )
                }
            }
            StatFailure.type.name -> {
                TracedResult(NetflixResult.withError(-3001), ResponseMetadata.requestId(response))
            }
            Session.type.name -> {
                TracedResult(NetflixResult.withError(-3002), ResponseMetadata.requestId(response))
            }
            else -> {
                TracedResult(NetflixResult.withError(-1), ResponseMetadata.requestId(response))
            }
        }
    }

    private fun mapError(e: ApolloException, response: ApolloResponse<StatQuery.Data>?): TracedResult<AggregatedStat> {
        return TracedResult(
            when {
                e is ApolloNetworkException -> NetflixResult.withError(-7)
                response != null && response.hasErrors() && response.errors?.find { it.extensions?.get("errorType") == "UNAVAILABLE" } != null -> {
                    NetflixResult.withError(-8)
                }
                else -> {
                    NetflixResult.withError(-1)
                }
            },
            response?.let { ResponseMetadata.requestId(it) }
        )
    }
}
