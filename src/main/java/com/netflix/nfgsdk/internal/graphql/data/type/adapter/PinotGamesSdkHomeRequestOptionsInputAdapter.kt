/*
 * Serializes the home page request options: an optional pageCapabilities object, written by
 * PinotCapabilitiesGamesSdkHomePageInputAdapter, and a required path string. Reading is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotGamesSdkHomeRequestOptionsInput

/**
 * Writes PinotGamesSdkHomeRequestOptionsInput, the options of the games SDK home page request; it is never read from a response.
 */
object PinotGamesSdkHomeRequestOptionsInputAdapter : Adapter<PinotGamesSdkHomeRequestOptionsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGamesSdkHomeRequestOptionsInput {
    // Options are sent as request variables and are never parsed from responses.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGamesSdkHomeRequestOptionsInput) {
    if (value.pageCapabilities is Optional.Present) {
      writer.name("pageCapabilities")
      // obj() writes the braces around the fields that
      // PinotCapabilitiesGamesSdkHomePageInputAdapter emits, since that adapter writes only its
      // base field. nullable() turns Present(null) into a JSON null.
      PinotCapabilitiesGamesSdkHomePageInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageCapabilities)
    }
    // path is always written, after pageCapabilities, with no Optional check.
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
