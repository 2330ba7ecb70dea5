/*
 * Converts the dumpEvent type to and from a single JSON string through its rawValue, so it can be
 * read from responses as well as written into requests.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.dumpEvent

object next : Adapter<dumpEvent> {

  /**
   * The !! stops a null result from nextString() with a NullPointerException before any value
   * reaches dumpEvent.fromRawValue.
   */
  override  fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dumpEvent
      = dumpEvent.fromRawValue(reader.nextString()!!)

  override  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: dumpEvent,
  ) {
    // Written as a plain string taken from rawValue.
    writer.value(value.rawValue)
  }
}
