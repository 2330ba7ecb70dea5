/*
 * Converts achievement fragment JSON into Achievement objects and back. FragmentAdapter reads
 * name, definition and status in one pass, and hands the definition and status objects to
 * DefinitionAdapter and StatusAdapter through obj(true). obj(true) buffers each object so those
 * adapters can read __typename, rewind, and then let the metric-definition and achievement-status
 * adapters read the same object into a nested value. Writing mirrors this: each named field goes
 * through its adapter, and the nested adapters write their fields into the object that is already
 * open.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AchievementFragmentAdapters {
  object FragmentAdapter : Adapter<Achievement> {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches match on, so reordering entries means reordering branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "definition",
      "status",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement {
      var name: String? = null
      var definition: Achievement.Definition? = null
      var status: Achievement.Status? = null

      // Reading stops on any selectName result outside 0..2; a key that appears twice keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The definition may be JSON null and stays null when the key is absent; obj(true)
          // buffers the object so DefinitionAdapter can rewind within it.
          1 -> definition =
              DefinitionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> status = StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws, so after these checks name and status are non-null for the
      // constructor; definition is never checked.
      if (name == null) {
        missingField(reader, "name")
      }

      if (status == null) {
        missingField(reader, "status")
      }

      return Achievement(
        name = name,
        definition = definition,
        status = status
      )
    }

    /**
     * Writes only name/value pairs and no object braces, so the enclosing object is opened and
     * closed outside this method.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Achievement
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("definition")
      DefinitionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.definition)

      writer.name("status")
      StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
    }
  }

  object DefinitionAdapter : Adapter<Achievement.Definition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Achievement.Definition {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      // The rewound reader goes whole to the metric-definition adapter, which fills
      // achievementDefinition from the fields of this same object.
      val metricDefinition =
          MetricDefinitionAdapters.MetricDefinitionAdapter.fromJson(reader, customScalarAdapters)

      // The check runs after the nested read, so a missing __typename throws only once the
      // fragment's fields have been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return Achievement.Definition(
        typename = __typename,
        achievementDefinition = metricDefinition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Achievement.Definition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // No name is written first: the nested adapter puts its fields into the same object right
      // after __typename, matching the rewind on read.
      MetricDefinitionAdapters.MetricDefinitionAdapter.toJson(writer, customScalarAdapters,
          value.achievementDefinition)
    }
  }

  object StatusAdapter : Adapter<Achievement.Status> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement.Status {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields are read again from the start of the same object
      reader.rewind()
      // As in DefinitionAdapter, the status adapter reads the same rewound object, and its result
      // becomes achievementStatus.
      val validity = AchievementAdapters.AchievementStatusAdapter.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return Achievement.Status(
        typename = __typename,
        achievementStatus = validity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Achievement.Status
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      // Appends the status fragment's fields beside __typename in the same object, with no key of
      // its own.
      AchievementAdapters.AchievementStatusAdapter.toJson(writer, customScalarAdapters, value.achievementStatus)
    }
  }
}
