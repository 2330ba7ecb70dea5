/*
 * Converts the player-authorization-code mutation payload between JSON and its model classes
 * through Apollo Kotlin's Adapter interface. Data reads the one required root field and passes its
 * object, buffered by obj(true), to NgpVendPlayerAuthorizationCode. That adapter first scans for
 * __typename, then rewinds the same object to reread it with OnSuccess or OnError when the type
 * matches. The rewinds rely on that buffering, since an unbuffered reader cannot go back. Writing
 * follows the same path: __typename first, then the fields of any non-null fragment, flat in the
 * same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AuthCodeMutation

/**
 * Reads and writes the data of the NgpVendPlayerAuthorizationCode mutation. __typename picks the
 * success or the error fragment; any other type leaves both null.
 */
object AuthCodeMutationResponseAdapter {
  object Data : Adapter<AuthCodeMutation.Data> {
    /**
     * selectName returns an index into this list, so each when branch number must match a position
     * here.
     */
    val RESPONSE_NAMES: List<String> = listOf("ngpVendPlayerAuthorizationCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthCodeMutation.Data {
      var result: AuthCodeMutation.NgpVendPlayerAuthorizationCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object in memory, which the rewinds in
          // NgpVendPlayerAuthorizationCode need.
          0 -> result = NgpVendPlayerAuthorizationCode.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a Data is only built when the root field was present.
      return AuthCodeMutation.Data(result ?: missingField(reader, "ngpVendPlayerAuthorizationCode"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthCodeMutation.Data) {
      writer.name("ngpVendPlayerAuthorizationCode")
      NgpVendPlayerAuthorizationCode.obj(true).toJson(writer, customScalarAdapters, value.ngpVendPlayerAuthorizationCode)
    }
  }

  object NgpVendPlayerAuthorizationCode : Adapter<AuthCodeMutation.NgpVendPlayerAuthorizationCode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthCodeMutation.NgpVendPlayerAuthorizationCode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This first pass looks only for __typename; the fragment fields are read in the later
          // passes after a rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // With no __typename there is no way to pick a fragment, so reading stops with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onSuccess: AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess? = null
      // evaluate is true only when __typename is in the listed set; for example,
      // NGPVendPlayerAuthorizationCodeError fails this test, leaving onSuccess null, and passes
      // the next one.
      if (possibleTypes("NGPVendPlayerAuthorizationCodeSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns to the first field of the buffered object, so OnSuccess can find code
        // even though the first pass already went past it.
        reader.rewind()
        onSuccess = OnSuccess.fromJson(reader, customScalarAdapters)
      }
      var onError: AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeError? = null
      if (possibleTypes("NGPVendPlayerAuthorizationCodeError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onError = OnError.fromJson(reader, customScalarAdapters)
      }
      return AuthCodeMutation.NgpVendPlayerAuthorizationCode(__typename, onSuccess, onError)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthCodeMutation.NgpVendPlayerAuthorizationCode) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A fragment's fields go into the same object as __typename, not a nested one; a null
      // fragment writes nothing.
      if (value.onNGPVendPlayerAuthorizationCodeSuccess != null) {
        OnSuccess.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeSuccess)
      }
      if (value.onNGPVendPlayerAuthorizationCodeError != null) {
        OnError.toJson(writer, customScalarAdapters, value.onNGPVendPlayerAuthorizationCodeError)
      }
    }
  }

  object OnSuccess : Adapter<AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess {
      var code: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code is required and its absence throws, whereas OnError keeps a missing or null
      // description as null.
      return AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess(code ?: missingField(reader, "code"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }

  object OnError : Adapter<AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeError> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeError(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthCodeMutation.OnNGPVendPlayerAuthorizationCodeError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
