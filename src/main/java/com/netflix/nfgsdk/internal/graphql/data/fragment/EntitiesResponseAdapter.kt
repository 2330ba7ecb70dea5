/*
 * Converts a carousel section's JSON to PinotCarouselSection and back with Apollo's streaming
 * reader and writer. EntitiesAdapter handles the outer object and passes its entities value to
 * EntityAdapter. It wraps that adapter with obj(true), which buffers the object, and with
 * nullable, so a JSON null gives null. EntityAdapter reads the type name first. It then rewinds
 * the buffered object so PinotEntityConnectionAdapter can read the fragment's fields from the same
 * JSON object.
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

object EntitiesResponseAdapter {
  object EntityAdapter : Adapter<PinotCarouselSection.Entities> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSection.Entities =
        readEntity(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotCarouselSection.Entities
    ) {
      writeEntity(writer, customScalarAdapters, value)
    }

    fun readEntity(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSection.Entities {
      var __typename: String? = null
      while (true) {
        // A result of 0 means __typename; any other name ends this first pass, leaving the
        // remaining fields for the fragment adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Runs after the rewind so the fragment adapter sees the whole object from its start, not
      // only what follows __typename.
      val entityFields = PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        // Throws instead of building an PinotCarouselSection.Entities without its type name.
        missingField(reader, "__typename")
      }
      return PinotCarouselSection.Entities(
          __typename,
          entityFields
      )
    }

    fun writeEntity(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotCarouselSection.Entities
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object right after __typename, giving the
      // flat shape that readEntity expects.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }

  object EntitiesAdapter : Adapter<PinotCarouselSection> {
    val RESPONSE_NAMES: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSection =
        readEntities(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotCarouselSection
    ) {
      writeEntities(writer, customScalarAdapters, value)
    }

    fun readEntities(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCarouselSection {
      // Stays null if the object has no entities key, because no missingField check is made here,
      // unlike for __typename.
      var entities: PinotCarouselSection.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              entities =
                  EntityAdapter.obj(true).nullable().fromJson(reader,
                      customScalarAdapters)
          else -> break
        }
      }
      return PinotCarouselSection(
          entities
      )
    }

    fun writeEntities(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PinotCarouselSection
    ) {
      writer.name("entities")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entities)
    }
  }
}
