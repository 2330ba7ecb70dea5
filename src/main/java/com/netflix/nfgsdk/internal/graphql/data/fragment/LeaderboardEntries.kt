/*
 * Holds one page of leaderboard results, where each edge wraps a typed node carrying a
 * LeaderboardEntry, plus PageInfoFields for paging.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class LeaderboardEntries(
  val pageInfo: PageInfo,
  val edges: List<Edge>
) : Fragment.Data {
  data class Edge(
    val node: Node
  )

  data class Node(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry
  )

  data class PageInfo(
    val __typename: String,
    val pageInfo: PageInfoFields
  )
}
