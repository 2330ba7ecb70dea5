/*
 * Fragment data for a paged list: a total count, optional edges that pair a cursor with an
 * optional node, and page info.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class PinotEntityConnection(
  val totalCount: Int,
  val edges: List<Edge>?,
  val pageInfo: PageInfo
) : Fragment.Data {
  data class Edge(
    val cursor: String,
    val node: Node?
  )

  data class Node(
    val __typename: String,
    val pinotUIEntity: PinotUIEntity
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean
  )
}
