/*
 * Decodes and re-encodes the response of the query for the backward page of more entries on a
 * leaderboard's previous occurrence. Reading starts at PreviousOccurrenceAdapter, which hands the
 * optional previous-occurrence object to LeaderboardEntryAdapter. That adapter reads `__typename`,
 * and only for the NGPLeaderboard type does it rewind and pass the same object to
 * NameMoreEntriesAdapter. NameMoreEntriesAdapter reads `name` and the optional `moreEntries`,
 * which MetricFragmentAdapter turns into a typename plus the shared leaderboard-entries fragment.
 * Rewinding only works because the parent wraps each nested object with `obj(true)`, which buffers
 * it. Writing follows the same chain in the same field order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.MoreEntries
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.NgpLeaderboard_previousOccurrence
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntriesFragmentAdapters

object LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter {
  /**
   * Builds MoreEntries by reading `__typename` first and then rereading the whole object through
   * the entries fragment adapter, so both values come from one JSON object.
   */
  object MetricFragmentAdapter : Adapter<MoreEntries> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MoreEntries {
      var __typename: String? = null

      // `selectName` gives the position of a listed key, so 0 means `__typename`. Any other result
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields belong to the same object, so it is read again from the start
      reader.rewind()
      val metricFragment =
          LeaderboardEntriesFragmentAdapters.FragmentAdapter.fromJson(reader, customScalarAdapters)

      // A response without `__typename` makes `missingField` throw, so a MoreEntries is never
      // built without it.
      return MoreEntries(
          __typename = __typename ?: missingField(reader, "__typename"),
          leaderboardEntries = metricFragment
      )
    }

    /**
     * Writes no braces of its own. The `obj` wrapper in NameMoreEntriesAdapter opens the object,
     * so the fragment's fields land beside `__typename` in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MoreEntries
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LeaderboardEntriesFragmentAdapters.FragmentAdapter.toJson(writer, customScalarAdapters,
          value.leaderboardEntries)
    }
  }

  /**
   * Entry point for the query's `data` object, with its one field.
   */
  object PreviousOccurrenceAdapter : Adapter<Data> {

    val RESPONSE_NAMES = listOf("ngpLeaderboard_previousOccurrence")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var metric: NgpLeaderboard_previousOccurrence? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with `obj(true)` lets LeaderboardEntryAdapter rewind inside this object.
          // `nullable()` turns a JSON null into a null field.
          0 -> metric =
              LeaderboardEntryAdapter.obj(true).nullable()
                  .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The field is optional, so a missing key also leaves it null rather than throwing.
      return Data(
          ngpLeaderboard_previousOccurrence = metric
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      LeaderboardEntryAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.ngpLeaderboard_previousOccurrence)
    }
  }

  /**
   * Reads the previous occurrence, whose leaderboard fields exist only on the NGPLeaderboard type.
   */
  object LeaderboardEntryAdapter : Adapter<NgpLeaderboard_previousOccurrence> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLeaderboard_previousOccurrence {
      var __typename: String? = null
      var leaderboardEntry: OnNGPLeaderboard? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no `__typename`, since the type check
      // below needs it.
      check(__typename != null) {
        "__typename was not found"
      }

      // The NGPLeaderboard fields are only read when the object has that type
      if (possibleTypes("NGPLeaderboard").evaluate(
              customScalarAdapters.falseVariables,
              __typename,
              customScalarAdapters.deferredFragmentIdentifiers,
              null)) {
        // For example, `{"__typename":"NGPLeaderboard","name":"n","moreEntries":null}` rewinds and
        // yields onNGPLeaderboard with name "n". Any other typename leaves onNGPLeaderboard null.
        reader.rewind()
        leaderboardEntry =
            NameMoreEntriesAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpLeaderboard_previousOccurrence(
          __typename = __typename,
          onNGPLeaderboard = leaderboardEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboard_previousOccurrence
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The typed fields are written only when they were read, so a non-NGPLeaderboard value
      // writes just `__typename`.
      val metric = value.onNGPLeaderboard
      if (metric != null) {
        NameMoreEntriesAdapter.toJson(writer, customScalarAdapters, metric)
      }
    }
  }

  /**
   * Reads the NGPLeaderboard-only fields from the object that LeaderboardEntryAdapter has already
   * rewound.
   */
  object NameMoreEntriesAdapter : Adapter<OnNGPLeaderboard> {
    val RESPONSE_NAMES = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard {
      var name: String? = null
      var moreEntries: MoreEntries? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for MetricFragmentAdapter's rewind. A null or absent `moreEntries` stays
          // null.
          1 -> moreEntries =
              MetricFragmentAdapter.obj(true).nullable()
                  .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // `name` is required and throws through `missingField` if absent. `moreEntries` is not
      // required.
      return OnNGPLeaderboard(
          name = name ?: missingField(reader, "name"),
          moreEntries = moreEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPLeaderboard
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      MetricFragmentAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.moreEntries)
    }
  }

}
