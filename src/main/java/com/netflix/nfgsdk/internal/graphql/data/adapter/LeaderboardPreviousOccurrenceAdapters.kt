/*
 * Converts the JSON response of LeaderboardInfoPrevOccurrenceQuery to and from its Kotlin model.
 * DataAdapter reads the top-level field through PreviousOccurrenceAdapter. That adapter reads
 * __typename, and only when the type matches NGPLeaderboard does it rewind and pass the same
 * object to OnNGPLeaderboardAdapter. OnNGPLeaderboardAdapter reads the name, entry count and
 * recurring state. RecurringStateAdapter reads __typename, then rewinds for
 * RecurringStateFieldsAdapter. Each nested object is read through obj(true), which buffers it so
 * that these rewinds can work.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateFieldsAdapters

internal object LeaderboardPreviousOccurrenceAdapters {
  object DataAdapter : Adapter<LeaderboardInfoPrevOccurrenceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoPrevOccurrenceQuery.Data {
      var ngpLeaderboard_previousOccurrence: LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key is absent, the loop ends without setting the field, and Data is built with
          // null.
          0 -> ngpLeaderboard_previousOccurrence =
              PreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LeaderboardInfoPrevOccurrenceQuery.Data(
        ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardInfoPrevOccurrenceQuery.Data,
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      PreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLeaderboard_previousOccurrence)
    }
  }

  object PreviousOccurrenceAdapter : Adapter<LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence {
      var __typename: String? = null
      var onNGPLeaderboard: LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other adapters here, this one throws a plain IllegalStateException rather than
      // missingField, and it throws before any type-specific reading.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      when {
        // evaluate checks __typename against NGPLeaderboard and also takes the false variables and
        // the deferred fragment identifiers. For example, __typename "NGPLeaderboard" leads to the
        // rewind and a filled onNGPLeaderboard, while any other typename leaves onNGPLeaderboard
        // null.
        possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null) -> {
          // Read the object again from its start for the type-specific fields
          reader.rewind()
          onNGPLeaderboard = OnNGPLeaderboardAdapter.fromJson(reader, customScalarAdapters)
        }
      }

      return LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence(
        typename = __typename,
        onNGPLeaderboard = onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // Type-specific fields are written only when they are present, so an object of another type
      // is written as just its __typename.
      if (value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object OnNGPLeaderboardAdapter : Adapter<LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard> {
    val RESPONSE_NAMES: List<String> = listOf("name", "totalPlayerEntries", "recurringState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard {
      var name: String? = null
      var totalPlayerEntries: Int? = null
      var recurringState: LeaderboardInfoPrevOccurrenceQuery.RecurringState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // totalPlayerEntries and recurringState may be null or absent; only name is required,
          // and it is checked after the loop.
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> recurringState =
              RecurringStateAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (name == null) {
        throw missingField(reader, "name")
      }

      return LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard(
        name = name,
        totalPlayerEntries = totalPlayerEntries,
        recurringState = recurringState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      // All three keys are always written, with null for a missing count or recurring state, even
      // though fromJson accepts them when absent.
      writer.name("totalPlayerEntries")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.totalPlayerEntries)
      writer.name("recurringState")
      RecurringStateAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.recurringState)
    }
  }

  object RecurringStateAdapter : Adapter<LeaderboardInfoPrevOccurrenceQuery.RecurringState> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LeaderboardInfoPrevOccurrenceQuery.RecurringState {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object from its start
      reader.rewind()
      // The fragment adapter starts again at the first key of the object, so it sees every field,
      // including any after the point where the loop above stopped.
      val recurringStateFragment =
          RecurringStateFieldsAdapters.RecurringStateFieldsAdapter.fromJson(reader, customScalarAdapters)

      // A missing __typename is reported only after the fragment has been read.
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }

      return LeaderboardInfoPrevOccurrenceQuery.RecurringState(
        typename = __typename,
        recurringStateEntries = recurringStateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LeaderboardInfoPrevOccurrenceQuery.RecurringState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // The fragment's fields go into the same object right after __typename, matching how
      // fromJson reads both from one object.
      RecurringStateFieldsAdapters.RecurringStateFieldsAdapter.toJson(writer, customScalarAdapters,
          value.recurringStateEntries)
    }
  }
}
