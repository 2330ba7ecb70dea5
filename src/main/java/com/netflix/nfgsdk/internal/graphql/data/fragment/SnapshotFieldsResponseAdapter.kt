/*
 * Maps the full snapshot fragment, with its id, timestamp and inline directDownload payload,
 * between JSON and Snapshot. SnapshotFieldsAdapter drives the outer object and hands the
 * directDownload value to DirectDownloadAdapter, wrapped by obj() so it is read and written as a
 * nested JSON object. Both adapters check required fields only after their read loop, so keys may
 * arrive in any order. A key that is still missing after the loop raises an error through
 * missingField.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes the Snapshot fragment and its nested directDownload object. All
 * fields are required.
 */
object SnapshotFieldsResponseAdapter {
  object SnapshotFieldsAdapter : Adapter<Snapshot> {
    /**
     * Positions 0, 1 and 2 select the id, createTimestamp and directDownload branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot {
      var id: String? = null
      var createTimestamp: Any? = null
      var directDownload: Snapshot.DirectDownload? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          // No nullable() wrapper is applied here, unlike in the presence adapters, because
          // directDownload is required and is checked after the loop.
          2 -> directDownload = DirectDownloadAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in the order id, createTimestamp, directDownload. Because missingField
      // throws, a response missing both id and directDownload reports only id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (createTimestamp == null) {
        missingField(reader, "createTimestamp")
      }
      if (directDownload == null) {
        missingField(reader, "directDownload")
      }
      // By this point all three values are non-null, since every null case above has already
      // thrown, so the !! assertions cannot fail.
      return Snapshot(
        id = id!!,
        createTimestamp = createTimestamp!!,
        directDownload = directDownload!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
      writer.name("directDownload")
      // The nested object is written through the same obj() wrapper used when reading, so output
      // nests directDownload as an object.
      DirectDownloadAdapter.obj().toJson(writer, customScalarAdapters, value.directDownload)
    }
  }

  /**
   * Reads the payload object, whose single field carries the data as a base64 string; the string
   * is passed through as text and is not decoded here.
   */
  object DirectDownloadAdapter : Adapter<Snapshot.DirectDownload> {
    val RESPONSE_NAMES: List<String> = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Snapshot.DirectDownload {
      var base64Data: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A payload object that lacks base64Data fails here, so an empty directDownload object is
      // rejected rather than producing a DirectDownload without data.
      if (base64Data == null) {
        missingField(reader, "base64Data")
      }
      return Snapshot.DirectDownload(
        base64Data = base64Data!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Snapshot.DirectDownload,
    ) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.base64Data)
    }
  }
}
