/*
 * Converts the artwork fragment between Apollo JSON and ArtworkData in both directions.
 * ArtworkDataAdapter reads the single artwork field and hands the nested object to ArtworkAdapter
 * through obj().nullable(), so a JSON null gives a null artwork, while an object is opened and
 * closed around ArtworkAdapter.read. Each read loop maps field names to indices through
 * RESPONSE_NAMES and stops on any other result from selectName. Each write emits its fields in a
 * fixed order. Neither read nor write opens the outer object itself, so the caller must already be
 * positioned inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ArtworkDataResponseAdapter {
  object ArtworkAdapter : Adapter<ArtworkData.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("key", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkData.Artwork =
        read(
            reader,
            customScalarAdapters
        )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArtworkData.Artwork
    ): Unit =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkData.Artwork {
      var key: String? = null
      var url: String? = null
      // selectName gives the index of the next field in RESPONSE_NAMES, so "url" maps to 1; any
      // other result ends the loop, and a field that appears twice keeps its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fields absent from the JSON stay null, so an empty object yields Artwork(null, null).
      return ArtworkData.Artwork(key, url)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkData.Artwork) {
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object ArtworkDataAdapter : Adapter<ArtworkData> {
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkData = read(
        reader,
        customScalarAdapters
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkData): Unit =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtworkData {
      var artwork: ArtworkData.Artwork? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artwork = ArtworkAdapter
              .obj()
              .nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ArtworkData(artwork)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArtworkData) {
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }
}
