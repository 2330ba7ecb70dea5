/*
 * Describes the ngpProgress_slot query as an Apollo compiled selection tree. The root field passes
 * the slotName variable as its one argument and returns either a slot or a validation error, told
 * apart by __typename. A slot reads its client id and a non-null current snapshot, whose fields
 * come from the shared DirectDownloadSelections list under an NGPProgress_Snapshot fragment. Lists
 * are declared leaf-first because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.LegacyNetflixAccessTokenGet
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled selections of the ngpProgress_slot field.
public object ProgressSlotSelections {
  /**
   * The snapshot's __typename is read so that the fragment applies only when it is
   * NGPProgress_Snapshot.
   */
  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(
      selections = DirectDownloadSelections.selections
    ).build()
  )

  /**
   * Both slotClientId and currentSnapshot are declared non-null, so a slot result must carry both.
   */
  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = PlayerAccessCheckEnd.type.notNull()
    ).selections(
      selections = currentSnapshotSelections
    ).build()
  )

  private val validationErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * An NGPProgress_Slot result gets slotSelections, and an NGPProgress_ValidationError gets only
   * its nullable description. Any other type reads just __typename.
   */
  private val progressSlotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Slot",
      possibleTypes = listOf("NGPProgress_Slot")
    ).selections(
      selections = slotSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(
      selections = validationErrorSelections
    ).build()
  )

  /**
   * The root field is nullable, so a null reply skips all nested reads. slotName must be supplied
   * by the operation.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slot",
      type = LegacyNetflixAccessTokenGet.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.diff()
      ).value(CompiledVariable("slotName"))
      .build()
    )).selections(
      selections = progressSlotSelections
    ).build()
  )

  public fun root(): List<CompiledSelection> = rootSelections
}
