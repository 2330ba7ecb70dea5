/*
 * Turns the JSON of NgpProgressGetSlotIdsQuery into model objects and back. Data reads the slot
 * list and hands each element to NgpProgressSlot, which hands its currentSnapshot object to
 * CurrentSnapshot. Each fromJson loops on selectName, storing each value by its index in
 * RESPONSE_NAMES until the loop gets an index outside that list, then fills required fields or
 * throws through missingField. None of these types has fragments, so obj() is used without
 * buffering and no rewind happens; toJson walks the same chain, writing keys in list order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery

/**
 * Response adapters of NgpProgressGetSlotIdsQuery: the list of slots, each with the id of its
 * current snapshot.
 */
object NgpProgressGetSlotIdsAdapters {
  object Data : Adapter<NgpProgressGetSlotIdsQuery.Data> {
    /**
     * selectName returns the index in this list, so index 0 in the when below means
     * ngpProgress_slots.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slots")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressGetSlotIdsQuery.Data {
      // Stays null only if the key never appears; elements may be null, but the list itself is
      // required.
      var ngpProgressSlots: List<NgpProgressGetSlotIdsQuery.NgpProgressSlot?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpProgressSlots =
              NgpProgressSlot.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without ngpProgress_slots throws here instead of giving an empty list.
      return NgpProgressGetSlotIdsQuery.Data(
        ngpProgressSlots = ngpProgressSlots ?: missingField(reader, "ngpProgress_slots")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressGetSlotIdsQuery.Data) {
      writer.name("ngpProgress_slots")
      // The same obj().nullable().list() chain as fromJson, so null elements are written as JSON
      // null inside the array.
      NgpProgressSlot.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.ngpProgressSlots)
    }
  }

  object NgpProgressSlot : Adapter<NgpProgressGetSlotIdsQuery.NgpProgressSlot> {
    /**
     * The order sets the when indexes: 0 is slotClientId, 1 is currentSnapshot.
     */
    val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressGetSlotIdsQuery.NgpProgressSlot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressGetSlotIdsQuery.CurrentSnapshot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // currentSnapshot has no nullable() wrapper, so the nested object is read directly by
          // CurrentSnapshot.
          1 -> currentSnapshot = CurrentSnapshot.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. For {"slotClientId":"a","currentSnapshot":{"id":"s1"}} this
      // gives slot a with snapshot id s1; dropping either key throws.
      return NgpProgressGetSlotIdsQuery.NgpProgressSlot(
        slotClientId = slotClientId ?: missingField(reader, "slotClientId"),
        currentSnapshot = currentSnapshot ?: missingField(reader, "currentSnapshot")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressGetSlotIdsQuery.NgpProgressSlot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      // currentSnapshot is not nullable in the model, so it is always written as an object.
      CurrentSnapshot.obj().toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object CurrentSnapshot : Adapter<NgpProgressGetSlotIdsQuery.CurrentSnapshot> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpProgressGetSlotIdsQuery.CurrentSnapshot {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required; a snapshot object without it throws instead of giving a snapshot with no
      // id.
      return NgpProgressGetSlotIdsQuery.CurrentSnapshot(id = id ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: NgpProgressGetSlotIdsQuery.CurrentSnapshot) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
