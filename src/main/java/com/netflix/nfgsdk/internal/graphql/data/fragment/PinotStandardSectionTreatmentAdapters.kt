/*
 * Converts PinotStandardSectionTreatment to and from a JSON object whose only read field is id.
 * fromJson scans the object's names for id and then requires it. toJson writes just the id name
 * and value, and the object wrapper that calls it supplies the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PinotStandardSectionTreatmentAdapters {
  /**
   * Maps an object holding only "id" to PinotStandardSectionTreatment. The id must be present and non-null.
   */
  object IdAdapter : Adapter<PinotStandardSectionTreatment> {
    val idField = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotStandardSectionTreatment {
      var id: kotlin.String? = null
      // selectName yields 0 for an id key and -1 once no names remain, skipping any other key. A
      // repeated id keeps its last value.
      loop@ while (true) {
        when (reader.selectName(idField)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so {} or {"id": null} never yields an PinotStandardSectionTreatment.
      if (id == null) {
        missingField(reader, "id")
      }
      return PinotStandardSectionTreatment(id = id)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotStandardSectionTreatment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
