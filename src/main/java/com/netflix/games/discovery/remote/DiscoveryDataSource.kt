/*
 * Implements the discovery repository by creating a new fetcher for each call and handing it the
 * GraphQL client and query config stored by initialize. initialize must run before any fetch,
 * because both fields are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException. The class holds no other state, and each suspend call's
 * result or exception comes straight from its fetcher.
 */
package com.netflix.games.discovery.remote

import com.netflix.games.discovery.client.DiscoveryClient as DiscoveryRepository
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper as DiscoveryFeedQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery as PinotSectionQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge as EdgeDetails
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

class DiscoveryDataSource : DiscoveryRepository {

    private lateinit var api: GraphQlClient
    private lateinit var impl: QueryConfig

    override fun initialize(api: GraphQlClient, impl: QueryConfig) {
        this.api = api
        this.impl = impl
    }

    /**
     * Arguments are positional, so SectionFetcher receives edgeId before sectionId.
     */
    override suspend fun fetchSection(key: String, sectionId: String, edgeId: String): PinotSectionQuery.PinotSectionEdgeById =
        SectionFetcher(key, edgeId, sectionId, api, impl).fetch()

    override suspend fun fetchSectionEdge(key: String, sectionId: String, edgeId: String?): EdgeDetails =
        SectionEdgeFetcher(
            key = key,
            sectionId = sectionId,
            edgeId = edgeId,
            api = api,
            impl = impl,
        ).fetch()

    override suspend fun fetchGameDetail(pageId: Int, key: String): PinotGameDetailPageQuery.Game = GameDetailFetcher(
        pageId = pageId,
        key = key,
        api = api,
        options = impl
    ).fetch()

    /**
     * Both feed calls build their own DiscoveryFeedFetcher, so no fetcher state is shared between
     * calls.
     */
    override suspend fun fetchDiscoveryFeed(): DiscoveryFeedQuery.PinotGamesSdkHomePage = DiscoveryFeedFetcher(api, impl).fetch()

    override suspend fun fetchGamePage(path: String, key: String, cursor: String?): DiscoveryFeedQuery.Data =
        DiscoveryFeedFetcher(api, impl).fetchPage(path, key, cursor)
}
