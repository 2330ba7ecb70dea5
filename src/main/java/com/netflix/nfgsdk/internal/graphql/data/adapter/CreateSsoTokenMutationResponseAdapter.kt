/*
 * Converts the SSO-token mutation payload between JSON and a Data object holding one token string,
 * via Apollo Kotlin's Adapter interface; the field is read in a single pass with no fragments,
 * buffering or rewinds.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.CreateSsoTokenMutation

/**
 * Reads and writes the data of the NgpCreateSSOToken mutation: one required token string.
 */
object CreateSsoTokenMutationResponseAdapter {
  object Data : Adapter<CreateSsoTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSsoTokenMutation.Data {
      var createSSOToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the name repeats, the last createSSOToken seen wins, since each match overwrites
          // the variable.
          0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A reply without createSSOToken throws through missingField, so a Data never holds a null
      // token.
      return CreateSsoTokenMutation.Data(createSSOToken ?: missingField(reader, "createSSOToken"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSsoTokenMutation.Data) {
      writer.name("createSSOToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
    }
  }
}
