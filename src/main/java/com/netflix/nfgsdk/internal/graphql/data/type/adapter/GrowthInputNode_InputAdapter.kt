/*
 * Writes a GrowthInputNode input as object fields: two nullable strings, plus a node type sent as
 * its raw enum string through GrowthNodeType_ResponseAdapter. Each field is written only when its
 * Optional is Present, and reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthInputNode

object GrowthInputNode_InputAdapter : Adapter<GrowthInputNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthInputNode {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthInputNode) {
    // Absent omits the key and Present(null) writes null. For example, inputNode = Present(null)
    // gives "inputNode": null.
    if (value.inputNode is Optional.Present) {
      writer.name("inputNode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inputNode)
    }
    if (value.inputUserJourneyNode is Optional.Present) {
      writer.name("inputUserJourneyNode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inputUserJourneyNode)
    }
    if (value.nodeType is Optional.Present) {
      writer.name("nodeType")
      // nullable() lets Present(null) write JSON null instead of calling the enum adapter with
      // null.
      GrowthNodeType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.nodeType)
    }
  }
}
