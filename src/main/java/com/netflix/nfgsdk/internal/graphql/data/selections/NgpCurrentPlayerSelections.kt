/*
 * Builds the selection tree for ngpCurrentPlayer, a field with no arguments. When the result's
 * __typename is NGPCurrentPlayer, it reads the player's id and the list of sent friendship
 * invitations. Each invitation carries its creation time and the receiving player, whose fields
 * come from PlayerFieldsSelections. Lists are declared from the innermost receiver fields outward
 * so each is initialized before the list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.DebugEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer

/** Compiled selection set of the ngpCurrentPlayer field. */
object NgpCurrentPlayerSelections {
  /**
   * The receiver's fields are not listed here; they are whatever PlayerFieldsSelections.selections
   * holds, so a change there changes this query too.
   */
  private val playerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayer",
      possibleTypes = listOf("NGPPlayer")
    )
    .selections(
      selections = com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFieldsSelections.selections
    ).build()
  )

  private val receiverSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "receiver",
      type = NGPPlayer.type.notNull()
    ).selections(
      selections = playerSelections
    ).build()
  )

  /**
   * friendshipSentInvitations is a non-null list of non-null items. An empty list is valid, but a
   * null list or a null element is not.
   */
  private val currentPlayerDataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "friendshipSentInvitations",
      type = DebugEvent.type.notNull().list().notNull()
    ).selections(
      selections = receiverSelections
    ).build()
  )

  private val currentPlayerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPCurrentPlayer",
      possibleTypes = listOf("NGPCurrentPlayer")
    )
    .selections(
      selections = currentPlayerDataSelections
    ).build()
  )

  /**
   * ngpCurrentPlayer is nullable, so a response without a current player parses to null instead of
   * failing.
   */
  private val currentPlayerFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = NGPCurrentPlayer.type
    ).selections(
      selections = currentPlayerSelections
    ).build()
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = currentPlayerFieldSelections
}
