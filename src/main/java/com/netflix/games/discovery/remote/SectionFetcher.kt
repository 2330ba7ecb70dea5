package com.netflix.games.discovery.remote

import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.TaggedLogger
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

/**
 * Fetches one section of the discovery page by its edge, with the section's type name; the edge
 * cursor picks the page of entities. A response without the section throws.
 */
class SectionFetcher(
    private val key: String?,
    private val edgeId: String?,
    private val sectionId: String,
    private val api: GraphQlClient,
    private val impl: QueryConfig
) {

    suspend fun fetch(): PinotSectionEdgeByIdQuery.PinotSectionEdgeById {
        val query = PinotSectionEdgeByIdQuery(
            edgeId,
            sectionId,
            impl.boxshot(),
            impl.appIcon()
        )

        return api.execute(query, key).data
            ?.pinotSectionEdgeById
            ?: throw DefaultApolloException("No data found in response")
    }

    companion object : TaggedLogger("RequestPinotSection")
}
