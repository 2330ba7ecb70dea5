/*
 * Serializes a BoxshotEntityTreatmentInput for a GraphQL request by writing its single optional
 * base field and handing the nested object to EntityKindsInputAdapter. Decoding is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.BoxshotEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

object BaseContainerInputAdapter : Adapter<BoxshotEntityTreatmentInput> {
    /**
     * Reading this type from a response is treated as misuse and throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxshotEntityTreatmentInput {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BoxshotEntityTreatmentInput) {
      // Leaving the key out when base is Optional.Absent lets the server tell an unset field from
      // one that is explicitly null.
      if (value.base is Optional.Present) {
        writer.name("base")
        // The cast to Optional.Present matches the input present() expects; present() unwraps it
        // before nullable() and obj() write the value.
        EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base as Optional.Present)
      }
    }
  }
