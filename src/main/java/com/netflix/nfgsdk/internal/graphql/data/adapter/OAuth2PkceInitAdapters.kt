/*
 * Maps the JSON result of the OAuth2PKCE mutation to its model classes and back. InitAdapter reads
 * the oAuth2PKCEInit object through DiffAdapter wrapped with obj(true), which buffers that object
 * so DiffAdapter can read it twice. The first pass reads __typename; after rewind,
 * PutMetricAdapter reads the challenge fields, which sit in the same JSON object. Writing mirrors
 * this flattening by putting __typename and the challenge fields into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation

object OAuth2PkceInitAdapters {
  object PutMetricAdapter : Adapter<OAuth2PKCEMutation.PkceChallenge> {
    @JvmField
    val RESPONSE_NAMES = listOf(
      "codeChallenge",
      "state",
      "authorize_url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OAuth2PKCEMutation.PkceChallenge {
      var codeChallenge: kotlin.String? = null
      var state: kotlin.String? = null
      var authorizeUrl: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> codeChallenge = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key is authorize_url while the Kotlin property is authorizeUrl; this list and
          // the writer below both carry the wire name.
          2 -> authorizeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only codeChallenge is required; state and authorizeUrl stay null when absent or null, so
      // {"codeChallenge": "c"} gives PkceChallenge("c", null, null).
      return OAuth2PKCEMutation.PkceChallenge(
        codeChallenge = codeChallenge ?: missingField(reader, "codeChallenge"),
        state = state,
        authorizeUrl = authorizeUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OAuth2PKCEMutation.PkceChallenge
    ) {
      writer.name("codeChallenge")
      StringAdapter.toJson(writer, customScalarAdapters, value.codeChallenge)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("authorize_url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.authorizeUrl)
    }
  }

  object DiffAdapter : Adapter<OAuth2PKCEMutation.OAuth2PKCEInit> {
    @JvmField
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OAuth2PKCEMutation.OAuth2PKCEInit {
      var __typename: kotlin.String? = null
      // This first pass only records __typename; the challenge fields are taken from the second
      // pass after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the buffered object to parse the challenge fields
      reader.rewind()
      // rewind needs a buffered reader, which InitAdapter supplies through obj(true); any other
      // caller must wrap this adapter the same way.
      val pkceChallenge = com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2PkceInitAdapters.PutMetricAdapter.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the challenge is parsed, so a response missing
      // codeChallenge fails inside PutMetricAdapter first.
      return OAuth2PKCEMutation.OAuth2PKCEInit(
        __typename = __typename ?: missingField(reader, "__typename"),
        pkceChallenge = pkceChallenge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OAuth2PKCEMutation.OAuth2PKCEInit
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the challenge fields land inside the same object
      // as __typename rather than under a nested key.
      com.netflix.nfgsdk.internal.graphql.data.adapter.OAuth2PkceInitAdapters.PutMetricAdapter.toJson(writer, customScalarAdapters, value.pkceChallenge)
    }
  }

  object InitAdapter : Adapter<OAuth2PKCEMutation.Data> {
    @JvmField
    val RESPONSE_NAMES = listOf(
      "oAuth2PKCEInit"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OAuth2PKCEMutation.Data {
      var oAuth2PKCEInit: OAuth2PKCEMutation.OAuth2PKCEInit? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the nested object, which DiffAdapter relies on for its
          // rewind.
          0 -> oAuth2PKCEInit = DiffAdapter.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // oAuth2PKCEInit is required, so a response without it throws instead of returning Data.
      return OAuth2PKCEMutation.Data(
        oAuth2PKCEInit = oAuth2PKCEInit ?: missingField(reader, "oAuth2PKCEInit")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OAuth2PKCEMutation.Data
    ) {
      writer.name("oAuth2PKCEInit")
      DiffAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.oAuth2PKCEInit)
    }
  }
}
