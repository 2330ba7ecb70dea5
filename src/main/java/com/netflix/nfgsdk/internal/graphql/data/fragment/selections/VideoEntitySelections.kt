/*
 * Selects `__typename` plus an inline fragment on `Video` whose fields come from
 * `VideoSummarySelections.selections`.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections: `__typename` plus the video fields for every video type. */
object VideoEntitySelections {
  /**
   * The type condition names `Video`, but matching uses `possibleTypes`. An object whose
   * `__typename` is `Episode`, `Movie`, `Season`, `Show` or `Supplemental` gets the summary
   * fields, while any other type yields only `__typename`.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
      	typeCondition = "Video",
      	possibleTypes = listOf("Episode",
        "Movie",
        "Season",
        "Show",
        "Supplemental")
      ).selections(VideoSummarySelections.selections).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
