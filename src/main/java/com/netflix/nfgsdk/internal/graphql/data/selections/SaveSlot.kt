/*
 * Describes the ngpProgress_saveSlot mutation. Its one input object is assembled from four
 * operation variables. Its outcome is split by __typename into a conflict, a success or a
 * validation error. Both snapshot selections narrow to NGPProgress_Snapshot but draw fields from
 * different shared lists: DirectDownloadSelections for the conflict and IdTimestampFields for the
 * success. Leaf lists come first because the object's properties initialize in declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.DirectDownloadSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.IdTimestampFields
import com.netflix.nfgsdk.internal.graphql.data.type.GamerProfileIdAccess
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections for the ngpProgress_saveSlot field.
 */
object SaveSlot {
  private val conflictSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(DirectDownloadSelections.selections).build()
  )

  /**
   * On a conflict, the server's current snapshot is nullable and read with
   * DirectDownloadSelections. The success branch's snapshot is non-null and uses only
   * IdTimestampFields.
   */
  private val slotConflictErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentSnapshot",
      type = PlayerAccessCheckEnd.type
    ).selections(conflictSnapshotSelections).build()
  )

  private val slotSnapshotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_Snapshot",
      possibleTypes = listOf("NGPProgress_Snapshot")
    ).selections(IdTimestampFields.fields).build()
  )

  private val slotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slotClientId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currentSnapshot",
      type = PlayerAccessCheckEnd.type.notNull()
    ).selections(slotSnapshotSelections).build()
  )

  /**
   * slot is declared non-null, so a success outcome is expected to carry a slot with its client id
   * and current snapshot.
   */
  private val saveSlotSuccessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "slot",
      type = NetflixUiEnd.type.notNull()
    ).selections(slotSelections).build()
  )

  /**
   * A validation error yields only a nullable description.
   */
  private val validationErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each fragment lists exactly one type, so at most one applies per reply; a typename outside
   * these three reads only __typename.
   */
  private val saveSlotOutcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SlotConflictError",
      possibleTypes = listOf("NGPProgress_SlotConflictError")
    ).selections(slotConflictErrorSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_SaveSlotSuccess",
      possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
    ).selections(saveSlotSuccessSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPProgress_ValidationError",
      possibleTypes = listOf("NGPProgress_ValidationError")
    ).selections(validationErrorSelections).build()
  )

  /**
   * The input fields take variables with different names: slotClientId from slotName,
   * currentSnapshotId from snapShotId, crc32 from crc, and base64Data nested one level down under
   * data. Supplied variables must use the right-hand names, e.g. slotName rather than
   * slotClientId.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpProgress_saveSlot",
      type = GamerProfileIdAccess.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.dataArgument2)
        .value(mapOf<String, Any>(
          "slotClientId" to CompiledVariable(
            name = "slotName"
          ),
          "currentSnapshotId" to CompiledVariable(
            name = "snapShotId"
          ),
          "data" to mapOf<String, Any>("base64Data" to CompiledVariable(
            name = "base64Data"
          )),
          "crc32" to CompiledVariable(
            name = "crc"
          )
        )).build()
    )).selections(saveSlotOutcomeSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = root
}
