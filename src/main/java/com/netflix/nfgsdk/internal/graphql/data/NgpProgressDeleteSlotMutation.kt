/*
 * Builds the GraphQL mutation that deletes a progress slot named by slotName, optionally sending
 * the snapshot id the client believes is current. The variables adapter writes both values, and
 * DeleteSlotData parses the reply into Data. The reply is one of three result shapes, named by
 * __typename. A slot conflict returns the server's current snapshot. A success returns the slot
 * and last snapshot ids. A validation error returns a description. Equality and hashing cover
 * slotName and snapShotId, so two requests for the same slot and snapshot compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressDeleteSlotResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressDeleteSlotVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.DeleteSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot

class NgpProgressDeleteSlotMutation(
    val slotName: String,
    val snapShotId: String?,
) : Mutation<NgpProgressDeleteSlotMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The withDefaultValues flag is not forwarded to the variables adapter.
    NgpProgressDeleteSlotVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpProgressDeleteSlotResponseAdapter.DeleteSlotData.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type,
  )
      .selections(DeleteSlotSelections.selections)
      .build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NgpProgressDeleteSlotMutation) {
      return false
    }
    if (slotName != other.slotName) {
      return false
    }
    if (snapShotId != other.snapShotId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var hash = slotName.hashCode()
    // A null snapShotId adds 0, so the hash is slotName.hashCode() * 31 in that case.
    hash = hash * 31 + (snapShotId?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String = "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  public data class Data(public val ngpProgressDeleteSlot: NgpProgressDeleteSlot?) : Mutation.Data {
    /**
     * The text uses the GraphQL field name ngpProgress_deleteSlot rather than the Kotlin property
     * name.
     */
    override fun toString(): String = "Data(ngpProgress_deleteSlot=$ngpProgressDeleteSlot)"
  }

  /**
   * __typename carries the server's concrete result type. Each on… property matches one inline
   * fragment in the document, and is nullable because it is only filled when that fragment's type
   * condition applies.
   */
  public data class NgpProgressDeleteSlot(
    public val __typename: String,
    public val onNGPProgress_SlotConflictError: SlotConflictError?,
    public val onNGPProgress_DeleteSlotSuccess: DeleteSlotSuccess?,
    public val onNGPProgress_ValidationError: ValidationError?,
  ) {
    override fun toString(): String =
        "NgpProgress_deleteSlot(__typename=${__typename}, onNGPProgress_SlotConflictError=${onNGPProgress_SlotConflictError}" +
            ", onNGPProgress_DeleteSlotSuccess=${onNGPProgress_DeleteSlotSuccess}, onNGPProgress_ValidationError=${onNGPProgress_ValidationError})"
  }

  /**
   * currentSnapshot is nullable, so a conflict reply may arrive without the server's snapshot.
   */
  public data class SlotConflictError(val currentSnapshot: CurrentSnapshot?) {
    override fun toString(): String = "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
  }

  /**
   * snapshot holds the fields of the snapshot fragment: id, createTimestamp and
   * directDownload.base64Data.
   */
  public data class CurrentSnapshot(val __typename: String, val snapshot: Snapshot)

  public data class DeleteSlotSuccess(val slotClientId: String, val lastSnapshotId: String) {
    override fun toString(): String =
        "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
  }

  public data class ValidationError(val description: String?) {
    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  public companion object {
    const val OPERATION_ID: String = "c276f430-075a-47f3-a0f2-a96e945be064"

    val OPERATION_DOCUMENT: String
      get() = "mutation NgpProgressDeleteSlot(\$slotName: ID!, \$snapShotId: ID) { ngpProgress_deleteSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_DeleteSlotSuccess { slotClientId lastSnapshotId } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

    const val OPERATION_NAME: String = "NgpProgressDeleteSlot"
  }
}
