/*
 * Reads and writes the response data of NgpInGameConfigQuery as Apollo JSON. InGameConfigAdapter
 * handles the top-level Data and passes its ngpInGameConfig object to OverriddenConfigAdapter.
 * That adapter holds a single untyped overriddenInGameConfig value, handled by NullableAnyAdapter.
 * Reading loops over field names until selectName returns something other than a listed index and
 * then builds the model, while writing emits the same names in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery

object InGameConfigWriter {
  object InGameConfigAdapter : Adapter<NgpInGameConfigQuery.Data> {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * must stay in step with it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpInGameConfig"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.Data {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpInGameConfigQuery.Data) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.Data {
      var ngpInGameConfig: NgpInGameConfigQuery.NgpInGameConfig? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is used here, and OverriddenConfigAdapter never rewinds
          // the reader.
          0 -> ngpInGameConfig = OverriddenConfigAdapter.obj(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // ngpInGameConfig is required, so if the field never appears, missingField throws instead of
      // Data being built.
      return NgpInGameConfigQuery.Data(ngpInGameConfig ?: missingField(reader, "ngpInGameConfig"))
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpInGameConfigQuery.Data
    ) {
      writer.name("ngpInGameConfig")
      OverriddenConfigAdapter.obj(
          ).toJson(writer, customScalarAdapters, value.ngpInGameConfig)
    }
  }

  object OverriddenConfigAdapter : Adapter<NgpInGameConfigQuery.NgpInGameConfig> {
    val RESPONSE_NAMES: List<String> = listOf(
      "overriddenInGameConfig"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.NgpInGameConfig {
      return read(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpInGameConfigQuery.NgpInGameConfig) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpInGameConfigQuery.NgpInGameConfig {
      // The type is Any? because NullableAnyAdapter yields whatever JSON value it finds, such as a
      // map, list, string, number, boolean or null.
      var overriddenInGameConfig: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> overriddenInGameConfig = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the outer adapter, this one does not treat a missing overriddenInGameConfig as an
      // error; the value simply stays null.
      return NgpInGameConfigQuery.NgpInGameConfig(overriddenInGameConfig)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpInGameConfigQuery.NgpInGameConfig
    ) {
      writer.name("overriddenInGameConfig")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.overriddenInGameConfig)
    }
  }
}
