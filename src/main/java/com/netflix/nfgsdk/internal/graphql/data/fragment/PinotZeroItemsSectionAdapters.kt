/*
 * Reads and writes PinotZeroItemsSection as an object carrying a single required id, in the same
 * way PinotStandardSectionTreatmentAdapters handles its id.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PinotZeroItemsSectionAdapters {
  object IdAdapter : Adapter<PinotZeroItemsSection> {
    val idField = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotZeroItemsSection {
      var id: String? = null
      // The loop runs while selectName finds id. Other keys are skipped, and the loop stops at the
      // object's end.
      while (reader.selectName(idField) == 0) {
        id = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // missingField throws, so an object without an id key never yields a section.
      return PinotZeroItemsSection(id = id ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotZeroItemsSection) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
