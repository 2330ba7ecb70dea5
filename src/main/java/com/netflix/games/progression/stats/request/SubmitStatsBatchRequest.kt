/*
 * Submits a list of stored stats to the server as one GraphQL batch mutation and turns the reply
 * into one RequestResult per stat, in input order. The identities list and the mutation are built
 * once at construction, and execute blocks the calling thread through runBlocking. Per-stat
 * outcomes, including not-found and archived stats, come back as error results inside the list.
 * Failures of the call as a whole are thrown as a StatsException with code -7, -8 or -1.
 */
package com.netflix.games.progression.stats.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.RequestResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.Converter
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.network.graphql.client.request.RequestPriority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.Presentation as StatArchivedError
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIdentity as StatInput
import com.netflix.nfgsdk.internal.graphql.data.type.createSessionCanceledEvent as StatNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.type.createSessionEndedEvent as SubmitStatSuccess
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import kotlinx.coroutines.runBlocking

internal class SubmitStatsBatchRequest(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    name: String?
) : StatsRequest {

    private val requestName = name
    /**
     * Each identity is at the same index as its Stat, and mapResults relies on that to pair each
     * response item with its stat.
     */
    private val identities =
        stats.map { stat ->
            StatInput(stat.name, stat.value.toInt(), stat.key)
        }
    private val batchMutation = SubmitStatsBatchMutation(identities)

    fun mutation() = batchMutation

    /**
     * All results in the returned list share the one requestId read from the response metadata.
     */
    @Throws(StatsException::class)
    override fun execute(): List<RequestResult<SubmitStatRecordResult>> =
        runBlocking {
            Log.d("nf_SubmitStatBatchRequest", "executing SubmitStatsBatchRequest")
            stats.forEach {
                Log.d("nf_SubmitStatBatchRequest", it.toString())
            }
            // Stays null when the call itself fails, so only server responses are checked for errors.
            var response: ApolloResponse<*>? = null
            try {
                // The batch's request uuid is its first stat's key. An empty stats list makes
                // first() throw NoSuchElementException, which the ApolloException handler below
                // does not catch.
                val graphQLResult = userAgent.graphQLClient().execute(
                    mutation(),
                    RequestPriority.NORMAL,
                    requestName,
                    requestUuid = identities.first().idempotentKey
                ) as ApolloResponse<*>
                // The response is kept before dataAssertNoErrors runs, so if that check throws an
                // ApolloException, the catch can still read the server errors.
                response = graphQLResult
                mapResults(
                    this@SubmitStatsBatchRequest,
                    (graphQLResult.dataAssertNoErrors as SubmitStatsBatchMutation.Data).ngpStat_submitStatValuesAsInts,
                    requestId = ResponseMetadata.requestId(graphQLResult)
                )
            } catch (e: ApolloException) {
                Log.e("nf_SubmitStatBatchRequest", "ApolloException ${e.localizedMessage}")
                throw StatsException(
                    when {
                        // Network failures are checked first, so they give -7 even if errors are
                        // present. An UNAVAILABLE errorType in any server error gives -8, and
                        // anything else gives -1.
                        e is ApolloNetworkException -> -7
                        (response?.errors?.any { error -> error.extensions?.get(ERROR_TYPE_KEY) == SERVICE_UNAVAILABLE_CODE } == true) -> -8
                        else -> -1
                    },
                    "SubmitStatsBatchRequest threw an exception",
                    e
                )
            }
        }

    companion object {
        private const val ERROR_TYPE_KEY = "errorType"
        private const val SERVICE_UNAVAILABLE_CODE = "UNAVAILABLE"

        private fun mapResults(request: SubmitStatsBatchRequest, results: List<SubmitStatsBatchMutation.NgpStatSubmitStatValuesAsInt>?, requestId: String?): List<RequestResult<SubmitStatRecordResult>> {
            // A missing or mismatched result list fails the whole batch. For example, with 3 stats
            // and 2 results, all 3 stats get code -1 through Converter.toResults.
            return if (results == null || results.size != request.stats.size) {
                Log.e(
                    "nf_SubmitStatBatchRequest",
                    "Result list size ${results?.size} does not match input list size ${request.stats.size}"
                )
                Converter.toResults(-1, request.stats, requestId)
            } else {
                val list = ArrayList<RequestResult<SubmitStatRecordResult>>()
                // Results are matched to stats by position only, with no check of names.
                for (index in request.stats.indices) {
                    val item = results[index]
                    list.add(
                        when (val typeName = item.__typename) {
                            // A success whose outcome fragment is absent still succeeds, but with
                            // a null aggregated stat.
                            SubmitStatSuccess.type.name -> {
                                val data = item.statOutcome.onNGPStatSubmitStatValueAsIntSuccess
                                val aggregatedStat = data?.let { AggregatedStat(it.statDefinitionName, it.aggregatedStatValue) }
                                NetflixResult.withData(
                                    SubmitStatRecordResult(
                                        Converter.toStatRecord(request.stats[index]),
                                        aggregatedStat
                                    )
                                )
                            }

                            // The error message quotes the stat's name so the caller can tell
                            // which entry failed.
                            StatNotFoundError.type.name -> {
                                NetflixResult.withError<SubmitStatRecordResult>(-3001, "Stat name \"${request.stats[index].name}\" not found")
                            }

                            // The error message quotes the name of the archived stat.
                            StatArchivedError.type.name -> {
                                NetflixResult.withError<SubmitStatRecordResult>(
                                    -3003,
                                    "Stat name \"${request.stats[index].name}\" has been archived"
                                )
                            }

                            else -> {
                                // Any other typename becomes a -1 error naming the stat and its
                                // value, and the batch carries on with the rest.
                                Log.e("nf_SubmitStatBatchRequest", "Unknown typename: $typeName")
                                NetflixResult.withError<SubmitStatRecordResult>(
                                    -1,
                                    "Unknown typename in response when submitting stat record {\"${request.stats[index].name}\", ${request.stats[index].value}}"
                                )
                            }
                        }
                            .let {
                                // Each result gets the same batch-wide requestId.
                                RequestResult(it, requestId)
                            }
                    )
                }
                list
            }
        }
    }
}
