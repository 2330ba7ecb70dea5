/*
 * Maps GrowthAction enum values to and from bare JSON strings, using rawValue for output and
 * safeValueOf for input.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthAction

object GrowthAction_ResponseAdapter : Adapter<GrowthAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthAction {
    // A JSON null makes the !! throw, so a null is never passed to safeValueOf.
    val rawValue = reader.nextString()!!
    return GrowthAction.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthAction) {
    writer.value(value.rawValue)
  }
}
