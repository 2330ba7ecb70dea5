package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlResult
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.Url

/** Compiled selections of the growthPlayerSupportUrl field. */
object GrowthPlayerSupportUrl {

  /**
   * url is nullable, so a result without a link still parses.
   */
  private val urlSelections = listOf(
    CompiledField.Builder(
      name = "url",
      type = Url.Companion.type()
    )
      .build()
  )
  /**
   * Both arguments come from operation variables, contextInput and input, so both must be declared
   * by the operation. The result itself is nullable, and when it is null url is never read.
   */
  private val growthPlayerSupportUrlSelections = listOf(
    CompiledField.Builder(
      name = "growthPlayerSupportUrl",
      type = GrowthPlayerSupportUrlResult.Companion.type()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Mutation.Companion.growthPlayerSupportUrlContextInput()
          ).value(CompiledVariable("contextInput"))
            .build(),
          CompiledArgument.Builder(
            Mutation.Companion.growthPlayerSupportUrlInput()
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
