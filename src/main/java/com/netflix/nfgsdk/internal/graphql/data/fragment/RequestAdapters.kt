/*
 * Converts a PinotSingleItemSection response to and from JSON with Apollo adapters. RequestAdapter
 * reads the entity field and passes its object to EntityAdapter. EntityAdapter takes __typename,
 * rewinds, then reads the same object again through PinotUIEntityAdapter to get the inline
 * fragment. Writing mirrors this: __typename and the fragment's fields go into one entity object.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object RequestAdapters {

  /**
   * Adapter for the entity of a request
   */
  object EntityAdapter : Adapter<PinotSingleItemSection.Entity> {
    val responseNames = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSingleItemSection.Entity {
      var __typename: String? = null

      // Reads known names until selectName returns anything other than 0; only __typename is taken
      // in this first pass.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      // the fragment is read from the same object, so start over
      reader.rewind()

      // The rewind above works because RequestAdapter wraps this adapter with obj(true), which
      // buffers the entity object.
      val entityFragment = PinotUIEntityAdapters.PinotUIEntityAdapter.fromJson(reader, customScalarAdapters)

      // A missing __typename makes missingField fail the whole parse instead of producing an
      // entity.
      return PinotSingleItemSection.Entity(
        __typename  ?: missingField(reader, "__typename"),
        entityFragment
      )
    }

    /**
     * Writes no beginObject or endObject; the obj wrapper in RequestAdapter opens and closes the
     * entity object around these fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSingleItemSection.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // process inline fragment
      PinotUIEntityAdapters.PinotUIEntityAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
  }

  /**
   * Adapter for a request
   */
  object RequestAdapter : Adapter<PinotSingleItemSection> {
    val responseNames = listOf(
      "entity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSingleItemSection {
      var entity: PinotSingleItemSection.Entity? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // nullable() maps a JSON null entity to null before EntityAdapter runs.
          0 -> entity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without an entity field still yields a PinotSingleItemSection, with entity null.
      return PinotSingleItemSection(
        entity = entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSingleItemSection) {
      writer.name("entity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }
}
