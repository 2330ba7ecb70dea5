/*
 * Converts the createAutoLoginToken mutation's response between JSON and
 * CreateAutoLoginTokenMutation.Data, which holds a single required string. fromJson and toJson
 * delegate to read and write, and both expect the caller to open and close the enclosing JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation

object AutoLoginTokenAdapters {
  object AutoLoginTokenAdapter : Adapter<CreateAutoLoginTokenMutation.Data> {
    @JvmField
    val TOKEN_NAMES: List<String> = listOf("createAutoLoginToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAutoLoginTokenMutation.Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAutoLoginTokenMutation.Data
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAutoLoginTokenMutation.Data {
      var createAutoLoginToken: String? = null
      while(true) {
        // Index 0 means the next key is createAutoLoginToken, and any other result ends the loop.
        // If the key repeats, the last value read is kept.
        when (reader.selectName(TOKEN_NAMES)) {
          0 -> createAutoLoginToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws instead of returning, so Data is never built without a token.
      if (createAutoLoginToken == null) missingField(reader, "createAutoLoginToken")
      return CreateAutoLoginTokenMutation.Data(
        createAutoLoginToken = createAutoLoginToken
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateAutoLoginTokenMutation.Data
    ) {
      // Only the one key and its value are written; the surrounding braces belong to the caller.
      writer.name("createAutoLoginToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createAutoLoginToken)
    }
  }
}
