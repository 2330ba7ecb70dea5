/*
 * Converts a snapshot fragment that holds only an id and a creation timestamp between JSON and
 * SnapshotLite, with both fields required.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SlotSnapshotFieldsAdapter {
  /**
   * Same pattern as SnapshotFieldsAdapter without directDownload. The RESPONSE_NAMES order
   * must match the when branches.
   */
  object Fields : Adapter<SnapshotLite> {
    /**
     * Index 0 is id and index 1 is createTimestamp, matching the two branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "createTimestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SnapshotLite {
      var id: String? = null
      var createTimestamp: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // createTimestamp goes through AnyAdapter, so it is kept as the untyped JSON value,
          // whether a number, string or structure.
          1 -> createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checks run in field order after the loop; missingField throws, so if both fields are
      // missing only id is reported, and the !! calls below never see null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (createTimestamp == null) {
        missingField(reader, "createTimestamp")
      }
      return SnapshotLite(
        id = id!!,
        createTimestamp = createTimestamp!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SnapshotLite,
    ) {
      // Both keys are always written, id first, matching RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
    }
  }
}
