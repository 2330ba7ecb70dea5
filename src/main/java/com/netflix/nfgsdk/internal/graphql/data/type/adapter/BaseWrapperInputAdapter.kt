/*
 * Writes a CloudAppIconEntityTreatmentInput into GraphQL variables as one optional base field,
 * nested through EntityKindsInputAdapter. Reading the type back is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.CloudAppIconEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object BaseWrapperInputAdapter : Adapter<CloudAppIconEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CloudAppIconEntityTreatmentInput {
    // This block-bodied form follows the same rule as the other input adapters here: an input type
    // in a response is an error.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CloudAppIconEntityTreatmentInput,
  ) {
    // An Absent base is skipped and Present(null) writes an explicit null. Any other value is
    // nested by obj() as a JSON object.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
