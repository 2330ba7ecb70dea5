/*
 * Converts a billboard treatment between JSON and its data class. fromJson reads fields in a loop
 * and keeps the last id it sees, then builds the object. toJson writes only the id key.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PinotBillboardSectionTreatmentAdapters {
  object NextAdapter : Adapter<PinotBillboardSectionTreatment> {
    /**
     * The position of each name in this list is the number matched by the when branches in
     * fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotBillboardSectionTreatment {
      var id: String? = null
      while(true) {
        // selectName gives the index of a listed name, here 0 for id; any other result ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without id fails here instead of producing an PinotBillboardSectionTreatment with a null id.
      return PinotBillboardSectionTreatment(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PinotBillboardSectionTreatment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
