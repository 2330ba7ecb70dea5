/*
 * Converts the globalAssets list between JSON and SystemMetrics types through three nested
 * adapters. Data hands each list entry to GlobalAsset, GlobalAsset hands its artwork object to
 * Artwork, and Artwork reads the url string. None of them rewinds, so each object adapter is
 * wrapped with unbuffered obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SystemMetrics

/**
 * Reads and writes the data of the LocalizedNetflixGamesLogo query: the aliased globalAssets list,
 * each entry with its artwork url. The list, its entries and the artwork are all nullable.
 */
object SystemMetricsResponseAdapter {
  object Data : Adapter<SystemMetrics.Data> {
    val RESPONSE_NAMES: List<String> = listOf("globalAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetrics.Data {
      var globalAssets: List<SystemMetrics.GlobalAsset?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj() reads one asset object, nullable() lets an
          // entry be null, list() reads the JSON array, and the outer nullable() lets the whole
          // list be null. For [{"artwork":null},null] the result is [GlobalAsset(null), null].
          0 -> globalAssets = GlobalAsset.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent globalAssets key gives null, just as a JSON null does.
      return SystemMetrics.Data(globalAssets)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetrics.Data) {
      writer.name("globalAssets")
      // The same adapter chain always writes the key, as a JSON null when the list is null.
      GlobalAsset.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }
  }

  object GlobalAsset : Adapter<SystemMetrics.GlobalAsset> {
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetrics.GlobalAsset {
      var artwork: SystemMetrics.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artwork = Artwork.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetrics.GlobalAsset(artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetrics.GlobalAsset) {
      writer.name("artwork")
      Artwork.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  object Artwork : Adapter<SystemMetrics.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemMetrics.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url uses NullableStringAdapter, so a missing or null url gives Artwork(null) rather
          // than an error.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetrics.Artwork(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SystemMetrics.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
