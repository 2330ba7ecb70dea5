/*
 * Describes the ngpInGameConfig selection: one argument bound to the params variable, a non-null
 * result object, and one nullable child, overriddenInGameConfig, with no sub-selections. The tree
 * is built once in declaration order and shared by every read of selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEventArgs
import com.netflix.nfgsdk.internal.graphql.data.type.NGPInGameConfig
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/** Compiled selections of the ngpInGameConfig field. */
object InGameConfig {

  private val overriddenSelections = listOf(
    CompiledField.Builder(
      name = "overriddenInGameConfig",
      type = DataAccessEventArgs.type
    )
      .build()
  )
  /**
   * The argument definition comes from Query.getSnapshot(), a call evaluated only once, while this
   * list is built during object initialization.
   */
  private val ngpInGameConfigSelections = listOf(
    CompiledField.Builder(
      name = "ngpInGameConfig",
      type = NGPInGameConfig.type.notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Query.getSnapshot()
          ).value(CompiledVariable("params"))
            .build()
        )
      )
      .selections(overriddenSelections)
      .build()
  )

  @JvmStatic
  val selections: kotlin.collections.List<com.apollographql.apollo.api.CompiledSelection>
    get() = ngpInGameConfigSelections
}
