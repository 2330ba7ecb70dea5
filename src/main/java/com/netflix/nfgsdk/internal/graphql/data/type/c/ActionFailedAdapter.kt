package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ActionFailed

object ActionFailedAdapter : Adapter<ActionFailed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionFailed {
    // A JSON null makes the !! throw. Any string is handed to ActionFailed.safeValueOf for
    // conversion.
    return ActionFailed.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActionFailed
  ) {
    // Written as a bare JSON string taken from rawValue.
    writer.value(`value`.rawValue)
  }
}
