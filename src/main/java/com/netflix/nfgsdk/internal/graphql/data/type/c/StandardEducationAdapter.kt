/*
 * Serializes PinotCapabilitiesStandardEducationEntityTreatmentInput for requests. Like the
 * short-boxshot adapter, it writes at most one key, base, and only when that Optional is Present.
 * The nested value is delegated to EntityKindsInputAdapter wrapped with obj, nullable and present.
 * When base is Absent, no keys are written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardEducationEntityTreatmentInput

/**
 * Writes PinotCapabilitiesStandardEducationEntityTreatmentInput as a GraphQL input object; it is never read from a response, so fromJson
 * always throws.
 */
object StandardEducationAdapter : Adapter<PinotCapabilitiesStandardEducationEntityTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesStandardEducationEntityTreatmentInput {
      // Any parse attempt fails here, since the type only flows from client to server.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotCapabilitiesStandardEducationEntityTreatmentInput
    ) {
      // Absent omits the key; Present(null) writes "base": null; Present(x) writes base as the
      // object produced from x.
      if (value.base is Optional.Present) {
        writer.name("base")
        // present() unwraps the Optional, and obj() wraps the fields of the nested input object in
        // a JSON object.
        EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
            value.base)
      }
    }
  }
