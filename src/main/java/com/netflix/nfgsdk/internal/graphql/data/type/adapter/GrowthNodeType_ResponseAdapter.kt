/*
 * Maps GrowthNodeType enum values to and from bare JSON strings. GrowthInputNode_InputAdapter
 * writes its nodeType field through this adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthNodeType

object GrowthNodeType_ResponseAdapter : Adapter<GrowthNodeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthNodeType {
    // A JSON null makes the !! throw, and any string is handed to fromRawValue.
    val rawValue = reader.nextString()!!
    return GrowthNodeType.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthNodeType) {
    writer.value(value.rawValue)
  }
}
