/*
 * Writes a Closed value as a JSON input object body holding only receiverId, and any read throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Closed

object TimeoutError : Adapter<Closed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Closed {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      Closed) {
    // There is no Present check here, so the key is always emitted. StringAdapter takes a non-null
    // String.
    writer.name("receiverId")
    StringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
  }
}
