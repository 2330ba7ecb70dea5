/*
 * Converts the response data of GetAggregatedStatValueQuery between JSON and Kotlin objects.
 * AggregatedStatValueAdapter handles the root object and passes its single field, which may be
 * null, to StatValueAdapter. StatValueAdapter reads __typename, rewinds, and lets
 * StatValueFragmentAdapters.StatValueFragmentAdapter read the same object into
 * aggregatedStatOutcome. Writing mirrors this and places the fragment's output in the same object
 * as __typename. The rewind works only because the field is read through obj(true), which buffers
 * the object first.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.Data as AggregatedStatValue
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery.NgpStat_aggregatedStatValue as CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatValueFragmentAdapters

object CompositeMetricsCollector {
  object AggregatedStatValueAdapter: Adapter<AggregatedStatValue> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpStat_aggregatedStatValue"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatValue = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatValue
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggregatedStatValue {
      var aggregatedStatValue: CompositeMetrics? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null value instead of a failure, and obj(true)
          // buffers the object so that StatValueAdapter can rewind.
          0 -> aggregatedStatValue = StatValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // There is no missingField here: if the key is absent or null, the result carries a null
      // ngpStat_aggregatedStatValue.
      return AggregatedStatValue(
        ngpStat_aggregatedStatValue = aggregatedStatValue
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggregatedStatValue
    ) {
      writer.name("ngpStat_aggregatedStatValue")
      // nullable() writes a null value as JSON null; otherwise obj(true) wraps the fields in a
      // nested object.
      StatValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpStat_aggregatedStatValue)
    }
  }

  object StatValueAdapter: Adapter<CompositeMetrics> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetrics
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
      var __typename: String? = null
      // This first pass keeps only __typename and skips every other key; the fragment adapter
      // reads those keys after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment's fields are read from the same object again
      reader.rewind()
      val compositeMetrics = StatValueFragmentAdapters.StatValueFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      // missingField is checked only after the fragment adapter has read the object, so an absent
      // __typename is reported after that read has finished.
      return CompositeMetrics(
        __typename = __typename ?: missingField(reader, "__typename"),
        aggregatedStatOutcome = compositeMetrics
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetrics
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes into the same open object right after __typename, which
      // matches how read finds both in one object.
      StatValueFragmentAdapters.StatValueFragmentAdapter.toJson(writer, customScalarAdapters,
          value.aggregatedStatOutcome)
    }
  }
}
