/*
 * Serializes a StatItem input object whose only field, base, is an optional, nullable nested
 * object encoded by EntityKindsInputAdapter. Reading a StatItem from JSON throws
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.StatItem
import com.netflix.nfgsdk.internal.graphql.`data`.type.c.EntityKindsInputAdapter

public object StatItemAdapter : Adapter<StatItem> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StatItem {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatItem,
  ) {
    // The Present check comes first, so an unset base adds no key at all. present() then unwraps
    // the Optional before obj() writes the braces around the value.
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsInputAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.base)
    }
  }
}
