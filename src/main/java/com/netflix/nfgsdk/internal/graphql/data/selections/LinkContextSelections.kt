/*
 * Declares the Apollo compiled selections for the ngpLinks_getLinkContext query field, which takes
 * the url variable and returns one of three result types told apart by __typename. A success
 * carries a non-null link holding an optional player and a payload string, while both error types
 * carry only developerMessage. The nested lists are declared leaf-first because object vals
 * initialize in order, so moving one below its user would nest a null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStart
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object LinkContextSelections {
  /**
   * Used for NGPLinks_LinkNotFoundError. It has the same single field as linkErrorSelections but
   * is kept as its own list, so changing one error's fields leaves the other unchanged.
   */
  private val notFoundErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "developerMessage",
      type = GraphQLString.type
    ).build()
  )

  private val linkErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "developerMessage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The player's fields come only through PlayerFieldsSelections. __typename is always requested so the
   * NGPPlayer fragment can be matched.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf(
        "NGPPlayer"
      )
    ).selections(
      selections = PlayerFieldsSelections.selections
    ).build()
  )

  /**
   * Fields of the link object: player is nullable and is read through playerSelections, and
   * payload is read as a plain nullable string.
   */
  private val linkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "player",
      type = NGPPlayer.type
    ).selections(
      selections = playerSelections
    ).build(),
    CompiledField.Builder(
      name = "payload",
      type = GraphQLString.type
    ).build()
  )

  /**
   * link is marked non-null, unlike player and payload inside it.
   */
  private val linkField: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = ApiStart.type.notNull()
    ).selections(
      selections = linkSelections
    ).build()
  )

  /**
   * Each possible-types list names only its own type, so at most one fragment matches a given
   * __typename. For a typename outside all three, only __typename is read.
   */
  private val linkContextSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLinks_GetLinkContextSuccess",
      possibleTypes = listOf(
        "NGPLinks_GetLinkContextSuccess"
      )
    ).selections(
      selections = linkField
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLinks_LinkNotFoundError",
      possibleTypes = listOf(
        "NGPLinks_LinkNotFoundError"
      )
    ).selections(
      selections = notFoundErrorSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPLinks_LinkError",
      possibleTypes = listOf(
        "NGPLinks_LinkError"
      )
    ).selections(
      selections = linkErrorSelections
    ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpLinks_getLinkContext",
      type = ApiEnd.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Query.createMetrics()
        ).value(
          value = CompiledVariable("url")
        ).build()
      )
    ).selections(
      selections = linkContextSelections
    ).build()
  )

  public val selections: List<CompiledSelection> = rootSelections
}
