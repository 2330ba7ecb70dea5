/*
 * Converts the JSON data of NgpProgressReadSlotQuery to its data classes and back. Data reads
 * ngpProgress_slot. NgpProgressSlot reads __typename and, for each fragment type that matches,
 * rewinds and reads the same object again through OnSlot or OnValidationError. OnSlot in turn
 * hands currentSnapshot to CurrentSnapshot, which reads __typename and then rewinds so
 * SnapshotFieldsResponseAdapter can read the snapshot fields from the start. Both rewinding
 * adapters are reached through obj(true), which buffers their object so it can be read more than
 * once.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFieldsResponseAdapter

/**
 * Response adapters of NgpProgressReadSlotQuery. The slot result is read by __typename; the
 * snapshot object is read a second time by the snapshot fragment's adapter.
 */
object ReadSlotResponseAdapter {
  object Data : Adapter<NgpProgressReadSlotQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressReadSlotQuery.Data {
      var ngpProgressSlot: NgpProgressReadSlotQuery.NgpProgressSlot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key or a JSON null leaves ngpProgressSlot null; there is no missingField
          // check at this level.
          0 -> ngpProgressSlot =
              NgpProgressSlot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressReadSlotQuery.Data(ngpProgressSlot = ngpProgressSlot)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressReadSlotQuery.Data) {
      writer.name("ngpProgress_slot")
      NgpProgressSlot.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpProgressSlot)
    }
  }

  object NgpProgressSlot : Adapter<NgpProgressReadSlotQuery.NgpProgressSlot> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressReadSlotQuery.NgpProgressSlot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragments cannot be chosen without __typename, so an absent key throws
      // IllegalStateException through check instead of returning a slot with both fragments null.
      check(__typename != null) {
        "__typename was not found"
      }

      var onSlot: NgpProgressReadSlotQuery.OnSlot? = null
      // The two conditions are checked independently, each with a single type name. A __typename
      // of NGPProgress_Slot fills only onSlot, NGPProgress_ValidationError fills only
      // onValidationError, and any other name fills neither.
      if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind goes back to the start of the buffered object, because the __typename loop has
        // already moved past fields that the fragment adapter needs.
        reader.rewind()
        onSlot = OnSlot.fromJson(reader, customScalarAdapters)
      }

      var onValidationError: NgpProgressReadSlotQuery.OnValidationError? = null
      if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onValidationError = OnValidationError.fromJson(reader, customScalarAdapters)
      }

      return NgpProgressReadSlotQuery.NgpProgressSlot(
        __typename = __typename,
        onSlot = onSlot,
        onValidationError = onValidationError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressReadSlotQuery.NgpProgressSlot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written flat into this object after __typename, with no braces of
      // their own, matching how fromJson reads both from one object. A null fragment writes
      // nothing.
      value.onSlot?.let { OnSlot.toJson(writer, customScalarAdapters, it) }
      value.onValidationError?.let { OnValidationError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnSlot : Adapter<NgpProgressReadSlotQuery.OnSlot> {
    val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressReadSlotQuery.OnSlot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressReadSlotQuery.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // currentSnapshot is read through obj(true) so that CurrentSnapshot gets a buffered
          // object it can rewind.
          1 -> currentSnapshot = CurrentSnapshot.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: an absent slotClientId or currentSnapshot throws through
      // missingField. A JSON null for slotClientId fails earlier, inside the non-null
      // StringAdapter.
      return NgpProgressReadSlotQuery.OnSlot(
        slotClientId = slotClientId ?: missingField(reader, "slotClientId"),
        currentSnapshot = currentSnapshot ?: missingField(reader, "currentSnapshot")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressReadSlotQuery.OnSlot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshot.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object CurrentSnapshot : Adapter<NgpProgressReadSlotQuery.CurrentSnapshot> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressReadSlotQuery.CurrentSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader returns to the start of the object, so the snapshot fragment adapter sees every
      // field from the beginning, not only those after __typename.
      reader.rewind()
      val snapshot = SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.fromJson(reader,
          customScalarAdapters)
      // An absent __typename throws through missingField, but only after the snapshot fields have
      // been read.
      return NgpProgressReadSlotQuery.CurrentSnapshot(
        __typename = __typename ?: missingField(reader, "__typename"),
        snapshot = snapshot
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressReadSlotQuery.CurrentSnapshot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The snapshot fragment writes its fields into the same object after __typename, just as the
      // read side takes them from that one object.
      SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.toJson(writer, customScalarAdapters,
          value.snapshot)
    }
  }

  object OnValidationError : Adapter<NgpProgressReadSlotQuery.OnValidationError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressReadSlotQuery.OnValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // description is optional: an absent key or a JSON null both give null, unlike
          // slotClientId in OnSlot.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpProgressReadSlotQuery.OnValidationError(description = description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressReadSlotQuery.OnValidationError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
