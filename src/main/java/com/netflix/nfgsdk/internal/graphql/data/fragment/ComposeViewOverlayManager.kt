package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ComposeViewOverlayManager {
  /**
   * Maps an object holding only "id" to IdFragment. The id must be present and non-null.
   */
  object IdAdapter : Adapter<IdFragment> {
    val idField = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment {
      var id: kotlin.String? = null
      loop@ while (true) {
        when (reader.selectName(idField)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so {} or {"id": null} never yields an IdFragment.
      if (id == null) {
        missingField(reader, "id")
      }
      return IdFragment(id = id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IdFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
