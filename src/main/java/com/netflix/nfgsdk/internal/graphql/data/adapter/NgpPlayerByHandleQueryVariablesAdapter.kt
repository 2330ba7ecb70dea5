/*
 * Called with the writer already inside the variables object, it adds one "handle" key whose
 * object holds at most two keys, id then handle, each only when its Optional carries a value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerByHandleQuery

/**
 * Writes the handle variable, an NGPPlayerInput whose absent fields are left out.
 */
object NgpPlayerByHandleQueryVariablesAdapter {
  /**
   * With both fields Absent the output is "handle": {}; with only id Present as "p1" it is
   * "handle": {"id": "p1"}.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: NgpPlayerByHandleQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("handle")
    writer.beginObject()
    val id = value.handle.id
    // The is-check smart-casts id so the present() adapter can take it; that adapter unwraps the
    // Present value and StringAdapter writes the string.
    if (id is Optional.Present<String>) {
      writer.name("id")
      StringAdapter.present().toJson(writer, customScalarAdapters, id)
    }
    // Same rule as id: an Absent handle adds no key, so the server sees the field as not sent
    // rather than null.
    val handle = value.handle.handle
    if (handle is Optional.Present<String>) {
      writer.name("handle")
      StringAdapter.present().toJson(writer, customScalarAdapters, handle)
    }
    writer.endObject()
  }
}
