/*
 * Converts the achievements query response between JSON and Kotlin objects using Apollo adapters.
 * AchievementsFieldAdapter reads the "ngpAchievements" array and hands each element to
 * AchievementAdapter. AchievementAdapter first reads __typename, then rewinds the reader so the
 * achievement fragment adapter can parse the whole element again. Writing follows the same order:
 * __typename first, then the fragment's fields, into one object. The adapters hold only constant
 * fields, so they share no state between calls.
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
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementFragmentAdapters

object AchievementAdapters {
  object AchievementAdapter : Adapter<AchievementsQuery.Achievement> {
    /**
     * selectName returns an index into this list. Only index 0 is handled, and any other result
     * ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AchievementsQuery.Achievement {
      val reader = read(reader, adapters)
      return reader
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AchievementsQuery.Achievement,
    ) {
      write(writer, adapters, value)
    }

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        AchievementsQuery.Achievement {
      var __typename: String? = null
      // The loop keeps only __typename and stops at the first name that selectName does not match
      // to index 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object from the start.
      reader.rewind()
      // The fragment is parsed before the __typename check, so a fragment parse error is reported
      // ahead of a missing __typename.
      val fragment =
          AchievementFragmentAdapters.FragmentAdapter.fromJson(reader,
          adapters)
      // missingField ends the read with an error, which is why __typename can be passed below as
      // non-null.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return AchievementsQuery.Achievement(__typename, fragment)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AchievementsQuery.Achievement,
    ) {
      // No object is opened here. __typename and the fragment's fields go into the object that the
      // caller's obj wrapper opened.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.typename)
      AchievementFragmentAdapters.FragmentAdapter.toJson(writer,
          adapters, value.fragment)
    }
  }

  object AchievementsFieldAdapter : Adapter<AchievementsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpAchievements")

    public val TYPE_ID: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        AchievementsQuery.Data {
      val reader = read(reader, adapters)
      return reader
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AchievementsQuery.Data,
    ) {
      write(writer, adapters, value)
    }

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters):
        AchievementsQuery.Data {
      // Stays null only when the "ngpAchievements" key never appears, and that case is reported by
      // missingField below.
      var achievements: List<AchievementsQuery.Achievement>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that the rewind in AchievementAdapter.read can
          // read it a second time, and list() maps the JSON array to a List.
          0 ->
              achievements =
                  AchievementAdapter.obj(
                  true).list().fromJson(reader, adapters)
          else -> break
        }
      }
      if (achievements == null) {
        missingField(reader, "ngpAchievements")
      }

      return AchievementsQuery.Data(achievements)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: AchievementsQuery.Data,
    ) {
      writer.name("ngpAchievements")
      // Writes the list as a JSON array, wrapping each element in its own object.
      AchievementAdapter.obj(true).list().toJson(writer, adapters,
          value.achievements)
    }
  }
}
