/*
 * Parses and writes a gallery section whose single entities field is a nullable object.
 * EntityListAdapter wraps EntityAdapter with obj(true), which begins and ends that object and
 * buffers it, and with nullable, which handles JSON null. EntityAdapter reads __typename, rewinds,
 * and lets PinotEntityConnectionAdapter read the same object, so both adapters share one set of
 * fields.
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

internal object EntityListFragmentAdapters {

  object EntityListAdapter : Adapter<PinotGallerySection> {
    val fieldNames: List<String> = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection {
      var entity: PinotGallerySection.Entities? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // A JSON null and an absent entities field both leave entities null; obj(true) buffers
          // the object so that the rewind in EntityAdapter can return to its start.
          0 -> entity = EntityAdapter.obj(true).nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PinotGallerySection(
        entities = entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection) {
      writer.name("entities")
      EntityAdapter.obj(true).nullable()
                  .toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object EntityAdapter : Adapter<PinotGallerySection.Entities> {
    val typeNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotGallerySection.Entities {
      var __typename: String? = null
      while (reader.selectName(typeNames) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment's fields are read from the start of the same object
      reader.rewind()
      // The __typename check comes after this call, so an error from the connection adapter is
      // raised before any missing-__typename error.
      val details = PinotEntityConnectionAdapters.PinotEntityConnectionAdapter
             .fromJson(reader, customScalarAdapters)


      return PinotGallerySection.Entities(
        __typename = __typename ?: missingField(reader, "__typename"),
        pinotEntityConnection = details
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGallerySection.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The connection's fields go into the same object right after __typename, not into a nested
      // one.
      PinotEntityConnectionAdapters.PinotEntityConnectionAdapter.toJson(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }
}
