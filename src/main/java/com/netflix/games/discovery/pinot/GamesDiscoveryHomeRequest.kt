/*
 * Fetches the games discovery home data in one suspend call. The companion builds a
 * DiscoveryHomeInput for the slice, carrying the capabilities tree from
 * SectionListPageCapabilities. fetch then passes that input to the GraphQL client, together with
 * the box art URL, the two home arguments from requestConfig, and queryContext.
 */
package com.netflix.games.discovery.pinot

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryHomeInput
import com.netflix.nfgsdk.internal.graphql.data.type.PageCapabilitiesInput
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRequestConfig

/**
 * Wrapper for games discovery home requests to Pinot
 */
class GamesDiscoveryHomeRequest(
    private val sliceId :String,
    private val boxArtUrl :String?,
    private val queryContext : String?,
    private val service :  GraphQlClient,
    private val requestConfig :  GraphQLRequestConfig
) {
    suspend fun fetch(): InterfaceProxyHelper.Data {
        // A response whose data is null becomes a DefaultApolloException, so a returned value
        // always means data arrived.
        return service.execute(
            InterfaceProxyHelper(
                createInput(sliceId),
                boxArtUrl,
                requestConfig.primaryHomeArgument(),
                requestConfig.secondaryHomeArgument()), queryContext
        ).data ?: throw(DefaultApolloException("No data found in response"))
    }

    companion object : LogTag("RequestPinotGamesDiscoveryHome") {
        /**
         * A new capabilities tree is built on every call, and only the slice ID differs between
         * requests; both wrappers are Optional.Present, so the page capabilities are always sent.
         */
        private fun createInput(sliceId : String): DiscoveryHomeInput {
            return DiscoveryHomeInput(
                Optional.Present(
                    PageCapabilitiesInput(Optional.Present(SectionListPageCapabilities.build()))), sliceId
            )
        }
    }
}
