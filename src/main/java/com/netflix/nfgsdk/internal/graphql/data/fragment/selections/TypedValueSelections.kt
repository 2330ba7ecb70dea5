/*
 * Selects a non-null `__typename` and a nullable `value` string, with no arguments or fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/** Compiled selections: `__typename` and `value`. */
object TypedValueSelections {
  /**
   * Reading `__typename` lets a caller distinguish the concrete type even though only `value` is
   * requested.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "__typename",
      	type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
      	name = "value",
      	type = GraphQLString.type
      ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
