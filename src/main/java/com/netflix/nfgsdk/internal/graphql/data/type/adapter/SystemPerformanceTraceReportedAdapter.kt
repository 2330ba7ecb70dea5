/*
 * Each call handles exactly one JSON token, so the caller must position the reader, or write the
 * field name, before this adapter runs.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.`data`.type.SystemPerformanceTraceReported

/**
 * Reads and writes SystemPerformanceTraceReported as a bare JSON string, using rawValue on the way
 * out.
 */
public object SystemPerformanceTraceReportedAdapter : Adapter<SystemPerformanceTraceReported> {
  /**
   * If nextString returns null, the !! throws NullPointerException before fromRawValue is called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SystemPerformanceTraceReported = SystemPerformanceTraceReported.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SystemPerformanceTraceReported,
  ) {
    // Only rawValue is written, so no other property of the value reaches the JSON.
    writer.value(value.rawValue)
  }
}
