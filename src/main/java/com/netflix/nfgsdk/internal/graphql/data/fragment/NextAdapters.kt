package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NextAdapters {
  object NextAdapter : Adapter<IdFragment> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    /**
     * Only the id name is read. Any other name, or the end of the object, stops the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment {
      var id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without id fails here instead of producing an IdFragment with a null id.
      return IdFragment(
        id = id ?: missingField(reader, "id")
      )
    }

    /**
     * Writes only the id field; the enclosing object is opened and closed elsewhere.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IdFragment) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
