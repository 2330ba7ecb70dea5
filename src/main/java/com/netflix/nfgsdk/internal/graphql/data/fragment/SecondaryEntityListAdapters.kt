/*
 * Parses and writes a list section that holds one nullable entities object, made of __typename
 * plus the fields read by PinotEntityConnectionAdapter. SecondaryEntityListAdapter opens and
 * closes that object through obj(true), which also buffers it, and maps JSON null through
 * nullable. SecondaryEntityAdapter then reads __typename, rewinds the buffered object and lets the
 * connection adapter read it again from its start.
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

internal object SecondaryEntityListAdapters {

  object SecondaryEntityListAdapter : Adapter<PinotListSection> {
    val fieldNames: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotListSection {
      var entity: PinotListSection.Entities? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // entities stays null both when the field is absent and when it is JSON null; the
          // buffering from obj(true) is what lets SecondaryEntityAdapter rewind.
          0 -> entity = SecondaryEntityAdapter.obj(true).nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotListSection(
        entities = entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotListSection) {
      writer.name("entities")
      SecondaryEntityAdapter.obj(true).nullable()
                  .toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object SecondaryEntityAdapter : Adapter<PinotListSection.Entities> {
    val typeNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotListSection.Entities {
      var __typename: String? = null
      while (reader.selectName(typeNames) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment's fields are read from the start of the same object
      reader.rewind()
      val details = PinotEntityConnectionAdapters.PinotEntityConnectionAdapter
             .fromJson(reader, customScalarAdapters)


      // missingField ends parsing with an error naming __typename when none was read, but only
      // after the connection adapter has already read the object.
      return PinotListSection.Entities(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = details
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotListSection.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Written flat after __typename, so reading it back depends on the rewind in fromJson.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }
}
