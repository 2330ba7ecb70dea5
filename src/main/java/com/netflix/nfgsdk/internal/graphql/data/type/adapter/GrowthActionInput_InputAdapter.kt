/*
 * Writes a GrowthContextInput as GraphQL request JSON, visiting four optional fields in a fixed
 * order and writing a key only when its Optional is Present. Parsing is refused because the type
 * is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.GrowthContextInput

public object GrowthActionInput_InputAdapter : Adapter<GrowthContextInput> {
  public override fun fromJson(reader: JsonReader, apiadapters: CustomScalarAdapters):
      GrowthContextInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    apiadapters: CustomScalarAdapters,
    `value`: GrowthContextInput,
  ) {
    // Each field follows the same pattern: an Absent value leaves no key, and a Present one writes
    // the name and then the value, which may be null.
    if (value.growthInputNode is Optional.Present) {
      writer.name("growthInputNode")
      // obj() writes the node as a nested object with GrowthInputNode_InputAdapter, and nullable()
      // lets a Present(null) come out as JSON null.
      GrowthInputNode_InputAdapter.obj().nullable().present().toJson(writer, apiadapters,
          value.growthInputNode)
    }
    if (value.growthAction is Optional.Present) {
      writer.name("growthAction")
      // There is no obj() wrapper here, so GrowthAction_ResponseAdapter writes the value directly
      // instead of as a nested object.
      GrowthAction_ResponseAdapter.nullable().present().toJson(writer,
          apiadapters, value.growthAction)
    }
    if (value.growthActionName is Optional.Present) {
      writer.name("growthActionName")
      NullableStringAdapter.present().toJson(writer, apiadapters,
          value.growthActionName)
    }
    if (value.sessionId is Optional.Present) {
      writer.name("sessionId")
      NullableStringAdapter.present().toJson(writer, apiadapters,
          value.sessionId)
    }
  }
}
