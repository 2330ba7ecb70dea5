/*
 * Converts the BasicImage fragment between JSON and objects for the Apollo runtime. fromJson reads
 * the key and url fields of the current JSON object in whatever order they arrive, and toJson
 * writes them back in a fixed order.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "UnusedImport", "RedundantExplicitType", "LocalVariableName",
    "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "RemoveRedundantQualifierName",
    "UnusedImport", "unused", "DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier")

package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BasicImageAdapters {
  /**
   * @return [com.netflix.nfgsdk.internal.graphql.data.fragment.BasicImage]
   */
  object BasicImageAdapter : Adapter<BasicImage> {
    /**
     * selectName returns a position in this list, so the 0 and 1 branches of fromJson must follow
     * this order.
     */
    val names: List<String> = listOf("key", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicImage {
      var key: String? = null
      var url: String? = null
      // Any result other than 0 or 1 ends the loop. Both fields are optional, so a missing one
      // stays null and no error is raised.
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return BasicImage(
        key = key,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BasicImage
    ) {
      // Both names are always written, and a null value goes out as JSON null. There is no
      // beginObject here, so the enclosing object must already be open.
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
