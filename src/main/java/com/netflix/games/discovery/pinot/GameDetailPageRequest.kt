/*
 * Fetches game detail page data from the injected GraphQL client in a single suspend call,
 * building the query with an argument taken from GraphQLRequestConfig.
 */
package com.netflix.games.discovery.pinot

import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.GameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLRequestConfig

/**
 * Wrapper for game detail page requests to Pinot
 */
class GameDetailPageRequest(
    private val service :  GraphQlClient,
    private val requestConfig :  GraphQLRequestConfig
) {
    suspend fun fetch(): GameDetailPageQuery.Data {
        // dataOrThrow throws instead of returning when the response carries no data.
        return service.execute(GameDetailPageQuery(GraphQLRequestConfig.detailPageArgument())).dataOrThrow()
    }

    companion object GameDetailPageOperation : LogTag("RequestPinotGameDetailPage")
}
