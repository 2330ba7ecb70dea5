/*
 * Converts the JSON data of the SSO token renewal mutation to RenewSsoTokenMutation objects and
 * back. RenewSsoTokenDataAdapter reads the top-level field through obj(true), which gives
 * RenewSSOTokenAdapter a buffered object. RenewSSOTokenAdapter reads __typename, then for each
 * matching fragment rewinds and reads the same object again through OnSSOTokenRenewedAdapter or
 * OnSSOTokenNotRenewedAdapter. ReasonAdapter maps the not-renewed reason between its raw string
 * and SSOTokenNotRenewedReason. On write, fragment fields go flat into the object after
 * __typename, mirroring the read.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RenewSsoTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason

/**
 * Reads and writes the data of the NgpRenewSSOToken mutation. __typename picks the renewed or the
 * not-renewed fragment; any other type leaves both null.
 */
object RenewSsoTokenResponseAdapter {
  object RenewSsoTokenDataAdapter : Adapter<RenewSsoTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSsoTokenMutation.Data {
      var renewSSOToken: RenewSsoTokenMutation.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key or a JSON null leaves renewSSOToken null; no missingField check is made
          // for it.
          0 -> renewSSOToken = RenewSSOTokenAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RenewSsoTokenMutation.Data(renewSSOToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSsoTokenMutation.Data) {
      writer.name("renewSSOToken")
      RenewSSOTokenAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  object RenewSSOTokenAdapter : Adapter<RenewSsoTokenMutation.RenewSSOToken> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSsoTokenMutation.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither fragment can be chosen, so the read fails here instead of
      // returning a value with both fragments null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onRenewed: RenewSsoTokenMutation.OnSSOTokenRenewed? = null
      // Each condition names one type, so only the fragment whose type equals __typename is read;
      // for SSOTokenRenewed, onNotRenewed stays null. rewind is needed because the __typename loop
      // has already passed over the object's fields.
      if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onRenewed = OnSSOTokenRenewedAdapter.fromJson(reader, customScalarAdapters)
      }
      var onNotRenewed: RenewSsoTokenMutation.OnSSOTokenNotRenewed? = null
      if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onNotRenewed = OnSSOTokenNotRenewedAdapter.fromJson(reader, customScalarAdapters)
      }
      // __typename is kept so that toJson can write it back even when neither fragment matched.
      return RenewSsoTokenMutation.RenewSSOToken(__typename, onRenewed, onNotRenewed)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSsoTokenMutation.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment writes only its own fields, without braces, into the object already opened
      // for __typename. A null fragment writes nothing.
      if (value.onSSOTokenRenewed != null) {
        OnSSOTokenRenewedAdapter.toJson(writer, customScalarAdapters, value.onSSOTokenRenewed)
      }
      if (value.onSSOTokenNotRenewed != null) {
        OnSSOTokenNotRenewedAdapter.toJson(writer, customScalarAdapters, value.onSSOTokenNotRenewed)
      }
    }
  }

  object OnSSOTokenRenewedAdapter : Adapter<RenewSsoTokenMutation.OnSSOTokenRenewed> {
    val RESPONSE_NAMES: List<String> = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSsoTokenMutation.OnSSOTokenRenewed {
      var ssoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ssoToken is required: an absent key throws through missingField, and a JSON null fails
      // inside the non-null StringAdapter.
      return RenewSsoTokenMutation.OnSSOTokenRenewed(ssoToken ?: missingField(reader, "ssoToken"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSsoTokenMutation.OnSSOTokenRenewed) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object OnSSOTokenNotRenewedAdapter : Adapter<RenewSsoTokenMutation.OnSSOTokenNotRenewed> {
    val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSsoTokenMutation.OnSSOTokenNotRenewed {
      var reason: SSOTokenNotRenewedReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null itself, so ReasonAdapter only ever sees a string. An
          // absent reason key also leaves reason null.
          0 -> reason = ReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RenewSsoTokenMutation.OnSSOTokenNotRenewed(reason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSsoTokenMutation.OnSSOTokenNotRenewed) {
      writer.name("reason")
      // A null reason is written as JSON null; otherwise ReasonAdapter writes the enum's raw
      // value.
      ReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * The reason enum is read from its raw string; values this client does not know read as UNKNOWN__.
   */
  object ReasonAdapter : Adapter<SSOTokenNotRenewedReason> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SSOTokenNotRenewedReason =
      SSOTokenNotRenewedReason.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SSOTokenNotRenewedReason) {
      // The enum's rawValue is written, which is the same string form that fromJson passes to
      // fromRawValue.
      writer.value(value.rawValue)
    }
  }
}
