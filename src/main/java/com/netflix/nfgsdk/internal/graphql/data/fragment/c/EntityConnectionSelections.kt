/*
 * Compiled selection set for an entities field whose object is read through the
 * PinotEntityConnection fragment. The field's after, first and sectionVersion arguments are bound
 * to the variables entityCursor, cols and sectionVersion, so an operation using these selections
 * must supply all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityConnection
import com.netflix.nfgsdk.internal.graphql.data.type.PinotListSection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

@Suppress("RemoveRedundantQualifierName")
object EntityConnectionSelections {
  /**
   * The nested selections are named with the full package because the unqualified
   * EntityConnectionSelections would resolve to this object itself.
   */
  private val fragment = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder("PinotEntityConnection", listOf("PinotEntityConnection"))
          .selections(
              com.netflix.nfgsdk.internal.graphql.data.fragment.selections.EntityConnectionSelections.selections
          )
          .build()
  )

  /**
   * Declared after fragment because object properties initialize top to bottom; swapping them
   * would read fragment before it is set.
   */
  private val __entities = listOf(
      CompiledField.Builder(
          name = "entities",
          type = PinotEntityConnection.type
      )
          .arguments(listOf(
              CompiledArgument.Builder(PinotListSection.after)
                  .value(
                      CompiledVariable("entityCursor")
                  )
                  .build(),
              CompiledArgument.Builder(PinotListSection.first)
                  .value(
                      CompiledVariable("cols")
                  )
                  .build(),
              CompiledArgument.Builder(PinotListSection.sectionVersion)
                  .value(
                      CompiledVariable("sectionVersion")
                  )
                  .build()
          ))
          .selections(fragment)
          .build()
  )

  val selections: List<CompiledSelection> =
      __entities
}
