/*
 * Writes the flex layout section capabilities input. Its only field, capabilitiesByChildSection,
 * is emitted through StatDbRecordAdapter as a nested object when it is Present, and reading is
 * rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesHawkinsFlexLayoutSectionInput

/**
 * Writes PinotCapabilitiesHawkinsFlexLayoutSectionInput as an input object; it is never read from a response.
 */
object PinotCapabilitiesHawkinsFlexLayoutSectionInputAdapter : Adapter<PinotCapabilitiesHawkinsFlexLayoutSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesHawkinsFlexLayoutSectionInput {
    // Thrown on every call, as this input type never occurs in response JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesHawkinsFlexLayoutSectionInput) {
    // An Absent value skips both the name and the value, so the request carries no
    // capabilitiesByChildSection key at all.
    if (value.capabilitiesByChildSection is Optional.Present) {
      writer.name("capabilitiesByChildSection")
      StatDbRecordAdapter.obj().present().toJson(writer, customScalarAdapters, value.capabilitiesByChildSection)
    }
  }
}
