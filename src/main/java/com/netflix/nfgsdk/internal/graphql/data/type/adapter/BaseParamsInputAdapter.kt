/*
 * Serializes a Callback input object whose only field, base, is optional. Deserializing throws
 * IllegalStateException.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.Callback
import com.netflix.nfgsdk.internal.graphql.data.type.c.EntityKindsInputAdapter

public object BaseParamsInputAdapter : Adapter<Callback> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Callback {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Callback,
  ) {
    // An Absent base writes nothing, not even the key. Optional.Present(null) writes "base": null
    // through nullable(), and Present(x) is unwrapped by present() to x, which obj() writes as a
    // braced nested object.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
