/*
 * Writes an EpisodicPodcastEntityTreatmentInput as GraphQL request JSON through Apollo's Adapter
 * interface. Its single base field is written through EntityKindsInputAdapter. The type only
 * travels from client to server, so reading it back is rejected.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.EpisodicPodcastEntityTreatmentInput
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object ExtendedBaseInput_InputAdapter : Adapter<EpisodicPodcastEntityTreatmentInput> {
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      EpisodicPodcastEntityTreatmentInput {
    // Input types appear only in request variables, so a response never carries one to parse.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: EpisodicPodcastEntityTreatmentInput,
  ) {
    // An Absent base leaves the key out entirely, while Present(null) still writes an explicit
    // JSON null through nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() writes the value as a nested JSON object, and present() unwraps the Optional before
      // delegating.
      EntityKindsInputAdapter.obj().nullable().present().toJson(writer, apiadapters,
          value.base)
    }
  }
}
