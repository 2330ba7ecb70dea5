package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ChannelEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

/**
 * Serializes ChannelEntityTreatmentInput as object fields only. fromJson always throws because this input type is
 * never decoded.
 */
public object BaseWrapperAdapter : Adapter<ChannelEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChannelEntityTreatmentInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChannelEntityTreatmentInput,
  ) {
    // If base is Absent, the wrapper serializes as an empty object. Present(null) sends "base":
    // null, and a value nests as its own object via obj().
    if (value.base is Optional.Present) {
     writer.name("base")
     EntityKindsInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
         value.base)
    }
  }
}
