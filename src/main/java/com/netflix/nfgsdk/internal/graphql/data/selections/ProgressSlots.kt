/*
 * Selects every slot from ngpProgress_slots, with each slot's client id and the id of its current
 * snapshot, as a plain nested field tree with no arguments or fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd

/**
 * Compiled selections for the ngpProgress_slots field.
 */
object ProgressSlots {
  private val currentSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = PlayerAccessCheckEnd.type.notNull()
    ).selections(currentSnapshotSelections).build()
  )

  /**
   * The list is non-null and so is each slot in it, though an empty list still fits. A reply
   * shaped like [{slotClientId, currentSnapshot{id}}] matches, since currentSnapshot is non-null
   * too.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_slots",
      type = NetflixUiEnd.type.notNull().list().notNull()
    ).selections(slotSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = root
}
