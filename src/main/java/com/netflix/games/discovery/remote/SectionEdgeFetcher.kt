/*
 * Requests one section edge by section id and optional edge id, and unwraps the edge details
 * fragment from the GraphQL response.
 */
package com.netflix.games.discovery.remote

import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.mediaclient.TaggedLogger
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionEdge as EdgeDetails
import com.netflix.nfgsdk.internal.graphql.impl.QueryConfig

class SectionEdgeFetcher(
    private val key: String?,
    private val api: GraphQlClient,
    private val impl: QueryConfig,
    private val sectionId: String,
    private val edgeId: String?
) {

    suspend fun fetch(): EdgeDetails {
        // Arguments are positional: edge id first, then section id, then the boxshot and appIcon
        // settings.
        val query = PinotSectionEdgeByIdQuery(
            edgeId,
            sectionId,
            impl.boxshot(),
            impl.appIcon()
        )

        // A null at data, pinotSectionEdgeById or pinotSectionEdge becomes a
        // DefaultApolloException, so callers get either a value or an exception, never null.
        return api.execute(query, key).data
            ?.pinotSectionEdgeById
            ?.pinotSectionEdge
            ?: throw DefaultApolloException("No data found in response")
    }

    companion object : TaggedLogger("RequestPinotSectionEdgeByIdQuery")
}
