/*
 * Builds a fixed tree of Apollo compiled selections for a paged leaderboard connection: a non-null
 * `pageInfo` object and a non-null list of non-null edges, each carrying a non-null `node`. The
 * inner lists are built bottom-up as private vals and combined into `rootSelections`, which
 * `root()` hands out. Kotlin initializes object properties in declaration order, so each inner
 * list must stay above the list that embeds it, or it would be read before it is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.c.LeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntryEdge
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.Presented
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections for a paged leaderboard connection: `pageInfo` and the entry `edges`. */
object LeaderboardConnectionSelections {
  /**
   * `__typename` is selected next to the fragment so the parser can check the runtime type; the
   * `PageInfoFields` fields apply only when that type is `PageInfo`.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      	typeCondition = "PageInfo",
      	possibleTypes = listOf("PageInfo")
      ).selections(PageInfoFields.fields).build()
  )

  /**
   * A node receives the entry fields from `LeaderboardSelections` only when its `__typename` is
   * `NGPLeaderboard_Entry`.
   */
  private val node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      	typeCondition = "NGPLeaderboard_Entry",
      	possibleTypes = listOf("NGPLeaderboard_Entry")
      ).selections(LeaderboardSelections.entrySelections).build()
  )

  private val edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "node",
      	type = Presented.type.notNull()
      ).selections(node).build()
  )

  /**
   * The edges type reads as `[NGPLeaderboard_EntryEdge!]!`, so neither the list nor any element in
   * it may be null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "pageInfo",
      	type = PageInfo.type.notNull()
      ).selections(pageInfo).build(),
      CompiledField.Builder(
      	name = "edges",
      	type = NGPLeaderboard_EntryEdge.type.notNull().list().notNull()
      ).selections(edges).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
