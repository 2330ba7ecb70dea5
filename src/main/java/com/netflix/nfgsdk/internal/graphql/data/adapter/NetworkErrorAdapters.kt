/*
 * Converts the stat-submission mutation's result between JSON and SubmitStatsBatchMutation
 * objects. SubmitStatValuesAdapter reads the array under ngpStat_submitStatValuesAsInts and
 * buffers each element. NetworkErrorAdapter then takes the element's __typename and rewinds it.
 * Writing runs the same chain, putting __typename before the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcomeAdapters

/**
 * Adapters for the stat-submission mutation. Each list element is parsed again by the statOutcome
 * fragment adapter.
 */
object NetworkErrorAdapters {
  public object SubmitStatValuesAdapter : Adapter<SubmitStatsBatchMutation.Data> {
    /**
     * selectName returns the position of the matched key in this list, so the 0 branch below means
     * ngpStat_submitStatValuesAsInts.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpStat_submitStatValuesAsInts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitStatsBatchMutation.Data {
      var ngpStat_submitStatValuesAsInts: List<SubmitStatsBatchMutation.NgpStatSubmitStatValuesAsInt>? = null
      while (true) {
        // selectName skips keys that are not listed and returns -1 once the object has no more
        // fields, which takes the else branch out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element in memory so that NetworkErrorAdapter can rewind
          // it, and list() reads the surrounding JSON array.
          0 -> ngpStat_submitStatValuesAsInts =
              NetworkErrorAdapter.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable stays null and missingField throws instead of
      // returning Data.
      return SubmitStatsBatchMutation.Data(
        ngpStat_submitStatValuesAsInts = ngpStat_submitStatValuesAsInts ?:
            missingField(reader, "ngpStat_submitStatValuesAsInts")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubmitStatsBatchMutation.Data
    ) {
      writer.name("ngpStat_submitStatValuesAsInts")
      NetworkErrorAdapter.obj(true).list().toJson(writer, customScalarAdapters,
          value.ngpStat_submitStatValuesAsInts)
    }
  }

  public object NetworkErrorAdapter : Adapter<SubmitStatsBatchMutation.NgpStatSubmitStatValuesAsInt> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SubmitStatsBatchMutation.NgpStatSubmitStatValuesAsInt {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() restarts the buffered element at its first field, so the fragment adapter sees
      // every field, including those the loop above skipped.
      reader.rewind()
      val fragment = StatOutcomeAdapters.StatOutcomeAdapter.fromJson(reader, customScalarAdapters)
      // A missing __typename throws even when the fragment parsed.
      return SubmitStatsBatchMutation.NgpStatSubmitStatValuesAsInt(
        __typename = __typename ?: missingField(reader, "__typename"),
        statOutcome = fragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubmitStatsBatchMutation.NgpStatSubmitStatValuesAsInt
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writing mirrors reading: __typename comes first, then the statOutcome fragment.
      StatOutcomeAdapters.StatOutcomeAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
    }
  }
}
