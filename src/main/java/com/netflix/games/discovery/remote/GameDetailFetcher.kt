/*
 * Runs the game detail page query for one page id and returns the first game in the response.
 */
package com.netflix.games.discovery.remote

import com.apollographql.apollo.exception.NoDataException
import com.netflix.mediaclient.TaggedLogger
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

class GameDetailFetcher(
    private val pageId: Int,
    private val key: String?,
    private val api: GraphQlClient,
    private val options: QueryConfig
) {

    suspend fun fetch(): PinotGameDetailPageQuery.Game {
        // The large billboard setting comes from a static QueryConfig member, unlike the other
        // options.
        val query = PinotGameDetailPageQuery(
            pageId,
            options.appIcon(),
            options.gameBillboardSmall(),
            QueryConfig.gameBillboardLarge(),
            options.sdp()
        )

        // A null payload, a null games list or an empty list all end in NoDataException, and any
        // games after the first are ignored.
        return api.execute(query, key).data
            ?.games
            ?.firstOrNull() ?: throw NoDataException(null)
    }

    companion object : TaggedLogger("RequestPinotGameDetailPage")
}
