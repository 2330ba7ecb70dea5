/*
 * Writes the aggregatedStatName variable as a single name/value pair into a JSON object that the
 * caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery

object AggregatedStatNameWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: GetAggregatedStatValueQuery,
    adapters: CustomScalarAdapters,
  ) {
    writer.name("aggregatedStatName")
    // StringAdapter takes a non-null String, so this variable is always sent.
    StringAdapter.toJson(writer, adapters, value.aggregatedStatName)
  }
}
