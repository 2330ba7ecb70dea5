/*
 * Serializes a ShowShareModalStart input object that contains one optional nested object,
 * androidParams, encoded by TraceEventFormatTypeXAdapter. fromJson throws, so values of this type
 * can only be written.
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
import com.netflix.nfgsdk.internal.graphql.`data`.type.ShowShareModalStart

public object ShowShareModalStartAdapter : Adapter<ShowShareModalStart> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShowShareModalStart {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShowShareModalStart,
  ) {
    // Absent omits the key, and Present(null) writes "androidParams": null. Present(p) writes p as
    // a braced object through obj(), with its inner fields left to TraceEventFormatTypeXAdapter.
    if (value.androidParams is Optional.Present) {
      writer.name("androidParams")
      TraceEventFormatTypeXAdapter.obj().nullable().present()
        .toJson(writer, customScalarAdapters, value.androidParams)
    }
  }
}
