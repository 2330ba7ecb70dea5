/*
 * Holds the compiled selection tree for growthPlayerSupportUrl, built once on first use of the
 * object. The field gets two arguments, bound to the contextInput and input variables, and reads a
 * single nullable url scalar. urlSelections is declared first so it is already initialized when
 * the outer field nests it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.UriScalar

/** Compiled selections of the growthPlayerSupportUrl field. */
object GrowthPlayerSupportUrl {

  private val urlSelections = listOf(
    CompiledField.Builder(
      name = "url",
      type = UriScalar.type
    )
      .build()
  )
  /**
   * Both the root field and url are nullable, so a null result is a valid response shape for this
   * tree.
   */
  private val growthPlayerSupportUrlSelections = listOf(
    CompiledField.Builder(
      name = "growthPlayerSupportUrl",
      type = LoggerState.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Mutation.contextInputArgument
          ).value(CompiledVariable("contextInput"))
            .build(),
          CompiledArgument.Builder(
            Mutation.inputArgument2
          ).value(CompiledVariable("input"))
            .build()
        )
      )
      .selections(urlSelections)
      .build()
  )

  @JvmStatic
  val selections: kotlin.collections.List<com.apollographql.apollo.api.CompiledSelection>
    get() = growthPlayerSupportUrlSelections
}
