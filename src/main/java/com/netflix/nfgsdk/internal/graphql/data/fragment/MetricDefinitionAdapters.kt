/*
 * Converts the achievement-definition fragment between Apollo JSON and AchievementDefinition
 * objects. fromJson collects each known key into a local and checks the required ones after the
 * read loop, then builds the object. toJson writes the same seven keys back in a fixed order. All
 * state lives in locals, so nothing carries over between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MetricDefinitionAdapters {
  /**
   * Reads and writes AchievementDefinition. title and both descriptions are required strings, and every
   * other field may be absent or null.
   */
  object MetricDefinitionAdapter : Adapter<AchievementDefinition> {
    /**
     * selectName returns a position in this list, so the numbered when branches in fromJson depend
     * on this order; inserting or reordering a name means renumbering those branches.
     */
    val metricFields = listOf("title", "lockedDescription", "lockedIconUrl",
        "unlockedDescription", "unlockedIconUrl", "createdAt", "lockedSortOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementDefinition
        {
      // Every local starts null, so after the loop null means the key never appeared or, for an
      // optional field, that it held JSON null.
      var title: kotlin.String? = null
      var lockedDescription: kotlin.String? = null
      var lockedIconUrl: kotlin.Any? = null
      var unlockedDescription: kotlin.String? = null
      var unlockedIconUrl: kotlin.Any? = null
      var createdAt: kotlin.Any? = null
      var lockedSortOrder: kotlin.Int? = null
      // Keys may arrive in any order, and any selectName result other than 0 to 6 ends the loop.
      loop@ while (true) {
        when (reader.selectName(metricFields)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> unlockedDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unlockedIconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> createdAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> lockedSortOrder =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The required checks run only after the loop, so a required key late in the object is still
      // found; missingField does not return, so a missing title stops the read before any object
      // is built.
      if (title == null) {
        missingField(reader, "title")
      }
      if (lockedDescription == null) {
        missingField(reader, "lockedDescription")
      }
      if (unlockedDescription == null) {
        missingField(reader, "unlockedDescription")
      }
      return AchievementDefinition(
          title = title,
          lockedDescription = lockedDescription,
          lockedIconUrl = lockedIconUrl,
          unlockedDescription = unlockedDescription,
          unlockedIconUrl = unlockedIconUrl,
          createdAt = createdAt,
          lockedSortOrder = lockedSortOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AchievementDefinition,
    ) {
      // Only names and values are written here, with no beginObject or endObject, so the caller
      // must already have opened the object; optional fields that are null are still written by
      // name rather than left out.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("lockedDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.lockedDescription)
      writer.name("lockedIconUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.lockedIconUrl)
      writer.name("unlockedDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.unlockedDescription)
      writer.name("unlockedIconUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.unlockedIconUrl)
      writer.name("createdAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("lockedSortOrder")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.lockedSortOrder)
    }
  }
}
