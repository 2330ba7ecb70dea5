package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.getControllerCharacteristics

object AppTypeAdapter : Adapter<getControllerCharacteristics> {

  /**
   * A JSON null makes the !! throw instead of producing a value.
   */
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getControllerCharacteristics =
      getControllerCharacteristics.fromRawValue(reader.nextString()!!)

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: getControllerCharacteristics,
  ) {
    // Written as a bare JSON string, not an object.
    writer.value(value.rawValue)
  }
}
