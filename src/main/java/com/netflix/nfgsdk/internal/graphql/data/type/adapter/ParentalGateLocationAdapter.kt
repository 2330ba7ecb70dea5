/*
 * Serializes a ParentalGateLocation input object whose one optional field, canHandleActions, is a
 * JSON array of HandleAction values. Deserialization is rejected with IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.`data`.type.ParentalGateLocation

public object ParentalGateLocationAdapter : Adapter<ParentalGateLocation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ParentalGateLocation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParentalGateLocation,
  ) {
    if (value.canHandleActions is Optional.Present) {
      writer.name("canHandleActions")
      // list().nullable() lets the list itself be null while each element goes through
      // HandleActionAdapter. So Present(listOf(a, b)) writes a two-entry array,
      // Present(emptyList()) writes [], and Present(null) writes null.
      HandleActionAdapter.list().nullable().present()
        .toJson(writer, customScalarAdapters, value.canHandleActions)
    }
  }
}
