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
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.AccessTokenResult
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.Failure
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType.Success
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

object AppView {
  object CreateAccessTokenAdapter: Adapter<CompositeMetrics> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpCreateGamingWebSocketAccessToken"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CompositeMetrics = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetrics
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompositeMetrics {
      var createGamingWebSocketAccessToken: AccessTokenResult? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that AccessTokenResultAdapter can rewind the
          // reader over it.
          0 -> createGamingWebSocketAccessToken =
              AccessTokenResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws when the response has no ngpCreateGamingWebSocketAccessToken, so a
      // null never reaches CompositeMetrics.
      return CompositeMetrics(
        createGamingWebSocketAccessToken = createGamingWebSocketAccessToken ?:
            missingField(reader, "ngpCreateGamingWebSocketAccessToken")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CompositeMetrics
    ) {
      writer.name("ngpCreateGamingWebSocketAccessToken")
      AccessTokenResultAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.createGamingWebSocketAccessToken)
    }
  }

  object AccessTokenResultAdapter: Adapter<AccessTokenResult> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccessTokenResult = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessTokenResult
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * Reads the union by its __typename first, then reads it again as each member type that
     * matches.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccessTokenResult {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails here with an IllegalStateException, not through missingField.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinds and reads the member type's fields when the typename matches it
      var success: Success? = null
      // The match also weighs falseVariables and the deferred fragment ids, so a typename can fit
      // neither member and leave both fields null.
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above stops once it has __typename, so without the rewind any member fields
        // ahead of it would be lost.
        reader.rewind()
        success = SuccessAdapter.read(reader, customScalarAdapters)
      }
      var failure: Failure? = null
      if (possibleTypes("NGPCreateGamingWebSocketAccessTokenFailure").evaluate(
          customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        failure = FailureAdapter.read(reader, customScalarAdapters)
      }
      return AccessTokenResult(
        __typename = __typename,
        success = success,
        failure = failure
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessTokenResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The member fields go into the same object as __typename, after it. A value with both
      // members set writes both.
      value.success?.let { SuccessAdapter.write(writer, customScalarAdapters, it) }
      value.failure?.let { FailureAdapter.write(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter: Adapter<Success> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "gamingWebSocketAccessToken",
      "nonceB64"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Success
        = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Success
    ) = write(writer, customScalarAdapters, `value`)

    /**
     * Both fields are required strings. Absent names leave the loop with nulls, which fail below.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Success {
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
      // If either field is absent, missingField throws, so a Success always carries both strings.
      return Success(
        gamingWebSocketAccessToken = gamingWebSocketAccessToken ?:
            missingField(reader, "gamingWebSocketAccessToken"),
        nonceB64 = nonceB64 ?: missingField(reader, "nonceB64")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Success
    ) {
      writer.name("gamingWebSocketAccessToken")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.gamingWebSocketAccessToken)
      writer.name("nonceB64")
      StringAdapter.toJson(writer, customScalarAdapters, value.nonceB64)
    }
  }

  object FailureAdapter: Adapter<Failure> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      "reason"
    )

    @JvmField
    val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Failure =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Failure
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Failure {
      var reason: NetworkConnection? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = com.netflix.nfgsdk.internal.graphql.data.c.AuthFailureError.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without reason throws here instead of returning a Failure with no reason.
      return Failure(
        reason = reason ?: missingField(reader, "reason")
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Failure
    ) {
      writer.name("reason")
      com.netflix.nfgsdk.internal.graphql.data.c.AuthFailureError.toJson(writer, customScalarAdapters,
          value.reason)
    }
  }
}
