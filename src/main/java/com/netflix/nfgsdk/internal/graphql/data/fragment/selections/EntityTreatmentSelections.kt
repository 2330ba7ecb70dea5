/*
 * Lists the selections for an entity treatment whose concrete type decides which fields come back.
 * __typename is always requested, then one inline fragment per treatment type reuses the selection
 * list of another selections object, and selections() returns that single list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object EntityTreatmentSelections {
  /**
   * __typename must stay in this list, since the response's type name is what picks which of the
   * four type-conditioned fragments applies; a result of any other type yields only __typename.
   */
  private val collectorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      )
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "PinotAppIconEntityTreatment",
        possibleTypes = listOf("PinotAppIconEntityTreatment")
      )
      .selections(EntityTileSelections.fields)
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "PinotBoxShotEntityTreatment",
        possibleTypes = listOf("PinotBoxShotEntityTreatment")
      )
      .selections(EntityArtworkSelections.fields)
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "PinotStandardBoxshotEntityTreatment",
        possibleTypes = listOf("PinotStandardBoxshotEntityTreatment")
      )
      .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.c.UnifiedEntityArtworkSelections.selections)
      .build(),
    CompiledFragment.Builder(
        typeCondition =
            "PinotPlayGameBillboardEntityTreatment",
        possibleTypes = listOf("PinotPlayGameBillboardEntityTreatment")
      )
      .selections(ButtonGroupSelections.selections)
      .build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = collectorSelections
}
