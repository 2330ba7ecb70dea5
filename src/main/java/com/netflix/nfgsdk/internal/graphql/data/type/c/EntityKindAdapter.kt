/*
 * Reads and writes the EntityKind enum as a bare JSON string, turning incoming text into a value
 * with safeValueOf and writing rawValue back out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.EntityKind

object EntityKindAdapter : Adapter<EntityKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityKind {
    // The !! throws when the reader yields null.
    val rawValue = reader.nextString()!!
    return EntityKind.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityKind) {
    writer.value(value.rawValue)
  }
}
