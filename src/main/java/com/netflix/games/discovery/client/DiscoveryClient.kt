package com.netflix.games.discovery.client

import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper as DiscoveryFeedQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery as PinotSectionQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge as EdgeDetails
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

/**
 * The discovery data the in-game menu reads (feed, sections, section edges, game detail pages),
 * implemented by [com.netflix.games.discovery.remote.DiscoveryDataSource]. initialize comes first.
 */
interface DiscoveryClient {
    fun initialize(api: GraphQlClient, impl: QueryConfig)

    suspend fun fetchSection(key: String, sectionId: String, edgeId: String): PinotSectionQuery.PinotSectionEdgeById

    suspend fun fetchSectionEdge(key: String, sectionId: String, edgeId: String?): EdgeDetails

    suspend fun fetchGameDetail(pageId: Int, key: String): PinotGameDetailPageQuery.Game

    suspend fun fetchDiscoveryFeed(): DiscoveryFeedQuery.PinotGamesSdkHomePage

    /**
     * The page of the games home at [path] for the profile [key], its sections after [cursor] (from
     * the first when null), with the global assets.
     */
    suspend fun fetchGamePage(path: String, key: String, cursor: String?): DiscoveryFeedQuery.Data
}
