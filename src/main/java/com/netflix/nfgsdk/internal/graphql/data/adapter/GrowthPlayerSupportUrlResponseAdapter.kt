/*
 * Converts the data of the GrowthPlayerSupportUrl mutation between JSON and its Kotlin model. Data
 * reads the single top field and hands that object to GrowthPlayerSupportUrl, which reads url.
 * Neither object holds a fragment, so plain unbuffered obj() is used and no field is read twice.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.GrowthPlayerSupportUrlMutation

/**
 * Reads and writes the data of the GrowthPlayerSupportUrl mutation.
 */
object GrowthPlayerSupportUrlResponseAdapter {
  object Data : Adapter<GrowthPlayerSupportUrlMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("growthPlayerSupportUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlMutation.Data {
      var growthPlayerSupportUrl: GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent field or a JSON null leaves growthPlayerSupportUrl null. Other field names
          // are skipped until the object ends.
          0 -> growthPlayerSupportUrl = GrowthPlayerSupportUrl.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GrowthPlayerSupportUrlMutation.Data(growthPlayerSupportUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlMutation.Data) {
      writer.name("growthPlayerSupportUrl")
      // nullable() writes JSON null for a null value, so the field name is always followed by a
      // value.
      GrowthPlayerSupportUrl.obj().nullable().toJson(writer, customScalarAdapters, value.growthPlayerSupportUrl)
    }
  }

  /**
   * url is a custom scalar with no mapped type, so it is kept as whatever JSON value arrives.
   */
  object GrowthPlayerSupportUrl : Adapter<GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * Reads from inside the object that obj() has already opened, and stops when selectName finds
     * no further listed field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl {
      var url: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent url and a JSON null both leave url as null.
          0 -> url = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GrowthPlayerSupportUrlMutation.GrowthPlayerSupportUrl) {
      writer.name("url")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
