/*
 * Builds and describes a GraphQL mutation that uploads save data to a named progress slot and
 * reads back which of three outcomes the server returned. The four constructor values become the
 * variables of QUERY_DOCUMENT; SnapshotWriter writes them, and SaveSlotResponseAdapter reads the
 * JSON reply into Data. Data holds an NgpProgressSaveSlot with a __typename and three nullable
 * branches, one for each inline fragment in the document: slot conflict, success and validation
 * error. The conflict branch carries the full snapshot fragment, including downloadable
 * base64Data. The success branch carries only snapshotLite, which is id and createTimestamp.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SnapshotWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotLite
import com.netflix.nfgsdk.internal.graphql.data.selections.SaveSlot

/**
 * Each property feeds one document variable: slotName becomes the required slotClientId,
 * snapShotId the optional currentSnapshotId, crc the optional crc32, and base64Data the required
 * nested data.base64Data. The nullable properties line up with the variables that have no "!" in
 * QUERY_DOCUMENT.
 */
class NgpProgressSaveSlotMutation(
        val slotName: String,
        val snapShotId: String?,
        val base64Data: String,
        val crc: String?
) : Mutation<NgpProgressSaveSlotMutation.Data> {

  /**
   * A fixed operation id returned unchanged, alongside the document text and the operation name.
   */
  override fun id(): String = "1903c682-7de8-433a-870b-71fc780326c6"

  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = "NgpProgressSaveSlot"

  /**
   * Writing the variables is handed to SnapshotWriter along with this instance, so that writer is
   * where the property-to-variable mapping lives.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SnapshotWriter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the adapter so it reads the reply as a JSON object before building Data.
   */
  override fun adapter(): Adapter<Data> = SaveSlotResponseAdapter.SaveSlotAdapter.obj()

  /**
   * The compiled root field of Mutation type takes its sub-selections from SaveSlot.selections,
   * which has to match the selection set written in QUERY_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data", 
        type = com.netflix.nfgsdk.internal.graphql.data.type.Mutation.type
    ).selections(
        selections = SaveSlot.selections
    ).build()
  }

  /**
   * Two mutations are equal only when all four variables match, so equal instances would send
   * identical requests.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressSaveSlotMutation) return false
    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false
    if (base64Data != other.base64Data) return false
    if (crc != other.crc) return false
    return true
  }

  /**
   * Uses the same fields in the same order as equals, and a null field counts as 0. For example,
   * slotName "a" (hash 97), base64Data "b" (98) and both optional fields null give
   * ((97*31+0)*31+98)*31+0 = 2892765.
   */
  override fun hashCode(): Int {
    var result = slotName.hashCode()
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    result = 31 * result + base64Data.hashCode()
    result = 31 * result + (crc?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"
  }

  /**
   * Root of the parsed reply; ngpProgressSaveSlot is null when the reply's field is null.
   */
  class Data(
    val ngpProgressSaveSlot: NgpProgressSaveSlot?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpProgressSaveSlot != other.ngpProgressSaveSlot) return false
      return true
    }

    /**
     * Kotlin's Any?.hashCode() extension returns 0 for a null ngpProgressSaveSlot, so the call
     * does not throw.
     */
    override fun hashCode(): Int = ngpProgressSaveSlot.hashCode()

    override fun toString(): String = "Data(ngpProgress_saveSlot=$ngpProgressSaveSlot)"
  }

  /**
   * __typename names the concrete result type, and each on* field holds the data selected by the
   * inline fragment for that type.
   */
  class NgpProgressSaveSlot(
    val __typename: String,
    val onNGPProgress_SlotConflictError: OnSlotConflictError?,
    val onNGPProgress_SaveSlotSuccess: OnSaveSlotSuccess?,
    val onNGPProgress_ValidationError: OnValidationError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpProgressSaveSlot) return false
      if (__typename != other.__typename) return false
      if (onNGPProgress_SlotConflictError != other.onNGPProgress_SlotConflictError) return false
      if (onNGPProgress_SaveSlotSuccess != other.onNGPProgress_SaveSlotSuccess) return false
      if (onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProgress_SlotConflictError?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_SaveSlotSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = 
        "NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$onNGPProgress_SlotConflictError, onNGPProgress_SaveSlotSuccess=$onNGPProgress_SaveSlotSuccess, onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
  }

  /**
   * On a conflict, the server's current snapshot comes back with the full snapshot fragment,
   * including directDownload data.
   */
  class OnSlotConflictError(
    val currentSnapshot: CurrentSnapshot?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSlotConflictError) return false
      if (currentSnapshot != other.currentSnapshot) return false
      return true
    }

    override fun hashCode(): Int = currentSnapshot.hashCode()

    override fun toString(): String = "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
  }

  /**
   * slot is non-null here, unlike the other branches' payloads.
   */
  class OnSaveSlotSuccess(
    val slot: Slot
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSaveSlotSuccess) return false
      if (slot != other.slot) return false
      return true
    }

    override fun hashCode(): Int = slot.hashCode()

    override fun toString(): String = "OnNGPProgress_SaveSlotSuccess(slot=$slot)"
  }

  /**
   * description is nullable, so a validation error may arrive with no text.
   */
  class OnValidationError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnValidationError) return false
      if (description != other.description) return false
      return true
    }

    override fun hashCode(): Int = description.hashCode()

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }

  /**
   * slotClientId is the same field that the request fills from slotName; currentSnapshot uses the
   * lite fragment.
   */
  class Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshotLite
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Slot) return false
      if (slotClientId != other.slotClientId) return false
      if (currentSnapshot != other.currentSnapshot) return false
      return true
    }

    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    override fun toString(): String = "Slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  /**
   * Pairs the runtime __typename with the parsed snapshot fragment for the conflict branch.
   */
  class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false
      if (__typename != other.__typename) return false
      if (snapshot != other.snapshot) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshot.hashCode()
      return result
    }

    override fun toString(): String = "CurrentSnapshot(__typename=$__typename, snapshot=$snapshot)"
  }

  /**
   * The success-branch counterpart of CurrentSnapshot, holding only the lite fragment.
   */
  class CurrentSnapshotLite(
    val __typename: String,
    val snapshotLite: SnapshotLite
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshotLite) return false
      if (__typename != other.__typename) return false
      if (snapshotLite != other.snapshotLite) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + snapshotLite.hashCode()
      return result
    }

    override fun toString(): String = "CurrentSnapshot1(__typename=$__typename, snapshotLite=$snapshotLite)"
  }

  companion object {
    /**
     * The getter returns the text on each access. The \$ escapes stop Kotlin from reading the
     * GraphQL variables as string templates. Both fragments are defined after the operation that
     * spreads them.
     */
    val QUERY_DOCUMENT: String
      get() = "mutation NgpProgressSaveSlot(\$slotName: ID!, \$snapShotId: ID, \$base64Data: String!, \$crc: String) { ngpProgress_saveSlot(data: { slotClientId: \$slotName currentSnapshotId: \$snapShotId crc32: \$crc data: { base64Data: \$base64Data }  } ) { __typename ... on NGPProgress_SlotConflictError { currentSnapshot { __typename ...snapshot } } ... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshotLite } } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }  fragment snapshotLite on NGPProgress_Snapshot { id createTimestamp }"
  }
}
