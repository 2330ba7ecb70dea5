/*
 * Converts ProfileIconSize to and from a JSON string, reading through safeValueOf rather than
 * fromRawValue and writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

object ProfileIconSizeAdapter : Adapter<ProfileIconSize> {
  /**
   * Reading back what toJson writes works only if safeValueOf accepts the rawValue strings. A JSON
   * null throws at !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileIconSize =
      ProfileIconSize.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileIconSize) {
    writer.value(value.rawValue)
  }
}
