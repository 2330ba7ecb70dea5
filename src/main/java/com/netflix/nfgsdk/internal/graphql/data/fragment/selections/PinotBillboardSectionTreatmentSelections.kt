/*
 * Provides the selection for billboard section treatments, which the treatment fragment in
 * `PinotSectionSelections` embeds.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

/** Compiled selections for a billboard section treatment: only its `id`. */
object PinotBillboardSectionTreatmentSelections {
  /**
   * Only the non-null `id` is read, with no `__typename` and no fragments.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      	name = "id",
      	type = GraphQLID.type.notNull()
      ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
