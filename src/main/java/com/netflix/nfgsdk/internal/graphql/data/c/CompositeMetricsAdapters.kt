/*
 * Converts a leaderboard query result between JSON and LeaderboardInfoQuery models with Apollo
 * adapters. DataAdapter reads the top-level ngpLeaderboard field and passes it to
 * MetricUnionAdapter. That adapter reads __typename and, only when the type check for
 * NGPLeaderboard passes, rewinds to read name, totalPlayerEntries and recurringState through
 * LeaderboardMetricAdapter. RecurringState1Adapter rewinds again so the shared fragment adapter
 * can read the same object. Nested objects are wrapped with obj(true) so they are buffered, which
 * the rewind() calls rely on. Writing follows the same path and puts inline and fragment fields
 * into their parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateFieldsAdapters

object CompositeMetricsAdapters {
  object DataAdapter : Adapter<LeaderboardInfoQuery.Data> {
    /**
     * Names that selectName matches by index; only index 0 has a branch, so the loop ends on any
     * other result.
     */
    @JvmField
    val NAMES: List<String> = listOf(
      "ngpLeaderboard"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoQuery.Data {
      // Stays null when the field is absent or is JSON null.
      var metric: LeaderboardInfoQuery.NgpLeaderboard? = null
      loop@ while (true) {
        when (reader.selectName(NAMES)) {
          // obj(true) buffers the nested object so MetricUnionAdapter can rewind inside it, and
          // nullable() turns a JSON null into null.
          0 -> metric = MetricUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return LeaderboardInfoQuery.Data(
        metric
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardInfoQuery.Data,
    ) {
      writer.name("ngpLeaderboard")
      // nullable() writes an explicit JSON null when ngpLeaderboard is null, so the key is always
      // present.
      MetricUnionAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object MetricUnionAdapter : Adapter<LeaderboardInfoQuery.NgpLeaderboard> {
    @JvmField
    val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoQuery.NgpLeaderboard {
      var __typename: String? = null
      var metric_NGPLeaderboard: LeaderboardInfoQuery.OnNGPLeaderboard? = null
      loop@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename decides which type condition applies, so a missing one throws instead of
      // producing a partial model.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Only an NGPLeaderboard carries the inline fields; reread the object from its start for them
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        metric_NGPLeaderboard =
            LeaderboardMetricAdapter.fromJson(reader, customScalarAdapters)
      }

      // When the typename fails the type check, onNGPLeaderboard stays null and only __typename is
      // kept.
      return LeaderboardInfoQuery.NgpLeaderboard(
        __typename,
        metric_NGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardInfoQuery.NgpLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Inline fields go into the same object right after __typename with no key of their own, and
      // a null onNGPLeaderboard writes only __typename.
      value.onNGPLeaderboard?.let { LeaderboardMetricAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object LeaderboardMetricAdapter : Adapter<LeaderboardInfoQuery.OnNGPLeaderboard> {
    @JvmField
    val NAMES: List<String> = listOf(
      "name",
      "totalPlayerEntries",
      "recurringState"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoQuery.OnNGPLeaderboard {
      // Holds the "name" field; it is the only required one of the three.
      var metric: String? = null
      var totalPlayerEntries : Int? = null
      var recurringState : LeaderboardInfoQuery.RecurringState? = null


      loop@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> {
            metric = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            recurringState = RecurringState1Adapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }

          else -> break@loop
        }
      }

      // missingField throws, so a returned OnNGPLeaderboard never has a null name.
      if (metric == null) {
        missingField(reader, "name")
      }

      return LeaderboardInfoQuery.OnNGPLeaderboard(
        metric,
        totalPlayerEntries,
        recurringState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardInfoQuery.OnNGPLeaderboard
    ) {
      // All three keys are always written, and the two optional fields are written as explicit
      // nulls when absent.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("totalPlayerEntries")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)

      writer.name("recurringState")
      RecurringState1Adapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
    }
  }

  object RecurringState1Adapter : Adapter<LeaderboardInfoQuery.RecurringState> {
    @JvmField
    val NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoQuery.RecurringState {
      var __typename: String? = null


      loop@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment fields are read from the start of the same object
      reader.rewind()
      val recurringStateFields = RecurringStateFieldsAdapters.RecurringStateFieldsAdapter.fromJson(reader,
        customScalarAdapters)

      // The check runs after the fragment parse, so a missing __typename is reported only once the
      // fragment fields have been read.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return LeaderboardInfoQuery.RecurringState(
        __typename,
        recurringStateFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardInfoQuery.RecurringState
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are placed in the same JSON object right after __typename, mirroring the
      // rewind-based read.
      RecurringStateFieldsAdapters.RecurringStateFieldsAdapter.toJson(writer,
        customScalarAdapters,
        value.recurringStateEntries)
    }

  }
}
