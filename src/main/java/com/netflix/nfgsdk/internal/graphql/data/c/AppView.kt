/*
 * Converts the response data of the RequestResourceLocationType operation between JSON and Kotlin
 * objects, with one adapter for each level of nesting. CreateAccessTokenAdapter reads the
 * top-level object and hands the ngpCreateGamingWebSocketAccessToken value to
 * AccessTokenResultAdapter. That adapter reads __typename, then rewinds so that SuccessAdapter or
 * FailureAdapter can read the same object when the typename matches their type. Writing follows
 * the same path in reverse, with the success or failure fields written into the object next to
 * __typename. Any required key left unset makes the read fail through missingField.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.Data
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.NgpCreateGamingWebSocketAccessToken
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.OnNGPCreateGamingWebSocketAccessTokenFailure
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.OnNGPCreateGamingWebSocketAccessTokenSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NetworkConnectionAdapter

object AppView {
  /**
   * Adapter for the operation's root Data object, which holds exactly one required field.
   */
  object CreateAccessTokenAdapter: Adapter<Data> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpCreateGamingWebSocketAccessToken"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * Apollo's selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object
     * has no keys left, so the loop ends at the close of the object. A repeated key overwrites the
     * earlier value.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before AccessTokenResultAdapter reads it, which
          // lets that adapter call rewind and read the same fields a second time.
          0 -> ngpCreateGamingWebSocketAccessToken =
              AccessTokenResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so a response without this key fails here instead of producing a Data
      // with a null field.
      return Data(
        ngpCreateGamingWebSocketAccessToken = ngpCreateGamingWebSocketAccessToken ?:
            missingField(reader, "ngpCreateGamingWebSocketAccessToken")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data
    ) {
      // Writes the field name, then the nested object, which obj(true) opens and closes, mirroring
      // read.
      writer.name("ngpCreateGamingWebSocketAccessToken")
      AccessTokenResultAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpCreateGamingWebSocketAccessToken)
    }
  }

  /**
   * Reads a result whose concrete shape is chosen by __typename. It needs a buffered reader, as
   * CreateAccessTokenAdapter supplies through obj(true), because read rewinds.
   */
  object AccessTokenResultAdapter: Adapter<NgpCreateGamingWebSocketAccessToken> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCreateGamingWebSocketAccessToken = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpCreateGamingWebSocketAccessToken
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCreateGamingWebSocketAccessToken {
      var __typename: String? = null
      // This first pass keeps only __typename; keys such as gamingWebSocketAccessToken or reason
      // are skipped here and picked up after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // check throws IllegalStateException when the key is absent, because without a typename
      // neither member type can be chosen.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinds and reads the member type's fields when the typename matches it
      var success: OnNGPCreateGamingWebSocketAccessTokenSuccess? = null
      // Each member type is tested on its own. For the typename
      // NGPCreateGamingWebSocketAccessTokenFailure this test is false, success stays null, and
      // only the failure block below runs. A typename that matches neither leaves both fields null
      // without an error.
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        // After the rewind, read starts again at the beginning of the buffered object, so it meets
        // __typename again and skips it as an unknown key.
        success = SuccessAdapter.read(reader, customScalarAdapters)
      }
      var failure: OnNGPCreateGamingWebSocketAccessTokenFailure? = null
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        failure = FailureAdapter.read(reader, customScalarAdapters)
      }
      // __typename is known to be non-null here because of the check above.
      return NgpCreateGamingWebSocketAccessToken(
        __typename = __typename,
        onNGPCreateGamingWebSocketAccessTokenSuccess = success,
        onNGPCreateGamingWebSocketAccessTokenFailure = failure
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpCreateGamingWebSocketAccessToken
    ) {
      // The member fields are written into the same object right after __typename, with no nested
      // object of their own, which is the layout read expects to find after rewinding.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPCreateGamingWebSocketAccessTokenSuccess?.let { SuccessAdapter.write(writer, customScalarAdapters, it) }
      value.onNGPCreateGamingWebSocketAccessTokenFailure?.let { FailureAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Reads and writes the two string fields of the NGPCreateGamingWebSocketAccessTokenSuccess
   * member; both fields are required.
   */
  object SuccessAdapter: Adapter<OnNGPCreateGamingWebSocketAccessTokenSuccess> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "gamingWebSocketAccessToken",
      "nonceB64"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPCreateGamingWebSocketAccessTokenSuccess
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPCreateGamingWebSocketAccessTokenSuccess
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPCreateGamingWebSocketAccessTokenSuccess {
      var gamingWebSocketAccessToken: String? = null
      var nonceB64: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gamingWebSocketAccessToken = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> nonceB64 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing key throws through missingField. Arguments are evaluated left to right, so when
      // both keys are missing the error names gamingWebSocketAccessToken.
      return OnNGPCreateGamingWebSocketAccessTokenSuccess(
        gamingWebSocketAccessToken = gamingWebSocketAccessToken ?:
            missingField(reader, "gamingWebSocketAccessToken"),
        nonceB64 = nonceB64 ?: missingField(reader, "nonceB64")
      )
    }

    /**
     * Writes both fields without calling beginObject, because AccessTokenResultAdapter.write
     * places them in the object it has already opened, next to __typename.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPCreateGamingWebSocketAccessTokenSuccess
    ) {
      writer.name("gamingWebSocketAccessToken")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.gamingWebSocketAccessToken)
      writer.name("nonceB64")
      StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
    }
  }

  /**
   * Reads and writes the failure member, whose only field, reason, NetworkConnectionAdapter
   * converts to and from a NetworkConnection value.
   */
  object FailureAdapter: Adapter<OnNGPCreateGamingWebSocketAccessTokenFailure> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "reason"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPCreateGamingWebSocketAccessTokenFailure =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPCreateGamingWebSocketAccessTokenFailure
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPCreateGamingWebSocketAccessTokenFailure {
      var reason: NetworkConnection? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = NetworkConnectionAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // reason is required, so an absent key throws through missingField.
      return OnNGPCreateGamingWebSocketAccessTokenFailure(
        reason = reason ?: missingField(reader, "reason")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnNGPCreateGamingWebSocketAccessTokenFailure
    ) {
      writer.name("reason")
      NetworkConnectionAdapter.toJson(writer, customScalarAdapters,
          value.reason)
    }
  }
}
