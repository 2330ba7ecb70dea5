/*
 * Reads and writes WebViewDebug values as plain JSON strings, mapping text to a value with
 * fromRawValue and back with rawValue. readValue and writeValue duplicate the Adapter methods for
 * direct use.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug

public object WebViewDebugAdapter : Adapter<WebViewDebug> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebViewDebug {
    // Asserting non-null before the call keeps fromRawValue's argument a String. readValue below
    // does the same in one expression.
    val `value` = reader.nextString()!!
    return WebViewDebug.Companion.fromRawValue(value)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WebViewDebug,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * This behaves the same as fromJson, including the exception on a null string.
   */
  public fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebViewDebug = WebViewDebug.fromRawValue(reader.nextString()!!)

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WebViewDebug,
  ) {
    writer.value(value.rawValue)
  }
}
