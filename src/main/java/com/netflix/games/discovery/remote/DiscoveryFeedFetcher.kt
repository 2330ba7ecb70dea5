package com.netflix.games.discovery.remote

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.TaggedLogger
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

/**
 * Fetches the first page of the games home (the discovery feed): its sections from the first row,
 * with box shots and app icons sized by [QueryConfig]. A response without the page throws.
 */
class DiscoveryFeedFetcher(
    private val api: GraphQlClient,
    private val impl: QueryConfig
) {

    suspend fun fetch(): InterfaceProxyHelper.PinotGamesSdkHomePage {
        val query = InterfaceProxyHelper(
            null,
            null,
            impl.boxshot(),
            impl.appIcon()
        )

        return api.execute(query).data
            ?.pinotGamesSdkHomePage
            ?: throw DefaultApolloException("No data found in response")
    }

    /**
     * The page at [path], its sections after [cursor], asked for under [key]. A response without
     * data throws.
     */
    suspend fun fetchPage(path: String, key: String, cursor: String?): InterfaceProxyHelper.Data {
        val query = InterfaceProxyHelper(
            PinotGamesSdkHomeRequestOptionsInput(Optional.Absent, path),
            cursor,
            impl.boxshot(),
            impl.appIcon()
        )

        return api.execute(query, key).data
            ?: throw DefaultApolloException("No data found in response")
    }

    companion object : TaggedLogger("RequestPinotGamesSdkHomePage")
}
