package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.BlockType
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTimeScalar
import com.netflix.nfgsdk.internal.graphql.data.type.IdScalar
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

/**
 * Declaration order matters: each list must precede the list that references it, or it is still
 * null when that list is built.
 */
object CurrentPlayerSelections {
  private val playerFragments: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringScalar.Companion.type().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer"),
      ).selections(
        selections = PlayerFragmentSelections.root()
      ).build()
  )

  private val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "createdAt",
        type = DateTimeScalar.Companion.type().notNull()
      ).build(),
      CompiledField.Builder(
        name = "player",
        type = PlayerType.Companion.type().notNull()
      ).selections(
        selections = playerFragments
      ).build()
  )

  /**
   * blocks is a non-null list of non-null items, so "no blocks" arrives as an empty list, never as
   * null. Each block carries createdAt and its player.
   */
  private val blocksSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = IdScalar.Companion.type().notNull()
      ).build(),
      CompiledField.Builder(
        name = "blocks",
        type = BlockType.Companion.type().notNull().list().notNull()
      ).selections(
        selections = playerSelections
      ).build()
  )

  /**
   * Fields in blocksSelections apply only when __typename is "NGPCurrentPlayer".
   */
  private val currentPlayerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringScalar.Companion.type().notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPCurrentPlayer",
        possibleTypes = listOf("NGPCurrentPlayer"),
      ).selections(
        selections = blocksSelections
      ).build()
  )

  /**
   * ngpCurrentPlayer is nullable. A null value carries neither __typename nor blocks.
   */
  @JvmStatic
  val currentPlayerFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "ngpCurrentPlayer",
        type = CurrentPlayerType.Companion.type()
      ).selections(
        selections = currentPlayerSelections
      ).build()
  )
}
