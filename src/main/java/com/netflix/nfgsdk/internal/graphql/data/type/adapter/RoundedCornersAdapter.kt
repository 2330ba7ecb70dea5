/*
 * Converts RoundedCorners to and from its raw JSON string form. ArtworkParamsInputAdapter uses it
 * for the roundedCorners field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RoundedCorners

public object RoundedCornersAdapter : Adapter<RoundedCorners> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RoundedCorners {
    // The !! makes a JSON null here throw, so null values must be handled by a nullable() wrapper
    // around this adapter.
    val `value` = reader.nextString()!!
    return RoundedCorners.Companion.fromRawValue(value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RoundedCorners,
  ) {
    writer.value(value.rawValue)
  }
}
