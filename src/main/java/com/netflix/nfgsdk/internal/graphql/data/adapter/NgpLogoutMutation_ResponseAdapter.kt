/*
 * Converts the JSON data of the NgpLogout mutation into NgpLogoutMutation objects and back. Data
 * passes the ngpLogout object, buffered by obj(true), to NgpLogout. NgpLogout reads __typename,
 * then rewinds so the success or failure adapter can read the same object again from its start.
 * Both outcome adapters require every key they list and throw through missingField when one is
 * absent. On writing, the chosen outcome's fields are placed into the open ngpLogout object after
 * __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation

/**
 * Reads and writes the data of the NgpLogout mutation. __typename picks the outcome fragment; an
 * outcome type the document does not list leaves both fragments null.
 */
object NgpLogoutMutation_ResponseAdapter {
  object Data : Adapter<NgpLogoutMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpLogout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.Data {
      var ngpLogout: NgpLogoutMutation.NgpLogout? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that NgpLogout can rewind within it. An absent or null
          // ngpLogout gives a Data whose ngpLogout is null.
          0 -> ngpLogout = NgpLogout.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLogoutMutation.Data(ngpLogout)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.Data) {
      writer.name("ngpLogout")
      NgpLogout.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
    }
  }

  object NgpLogout : Adapter<NgpLogoutMutation.NgpLogout> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.NgpLogout {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both outcome checks need the typename, so a missing one throws IllegalStateException
      // before any outcome is tried.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onSuccess: NgpLogoutMutation.OnNGPLogoutSuccess? = null
      // This matches only __typename NGPLogoutSuccess. For example, with NGPLogoutFailure this
      // branch is skipped and only onFailure is filled.
      if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The reader goes back to the object's start, since the typename loop has already moved
        // past keys the outcome adapter needs.
        reader.rewind()
        onSuccess = OnNGPLogoutSuccess.fromJson(reader, customScalarAdapters)
      }
      var onFailure: NgpLogoutMutation.OnNGPLogoutFailure? = null
      if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onFailure = OnNGPLogoutFailure.fromJson(reader, customScalarAdapters)
      }
      return NgpLogoutMutation.NgpLogout(__typename, onSuccess, onFailure)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.NgpLogout) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Outcome fields are written without a wrapping name, and a null outcome writes nothing, so
      // the output keeps the flat shape fromJson reads.
      if (value.onNGPLogoutSuccess != null) {
        OnNGPLogoutSuccess.toJson(writer, customScalarAdapters, value.onNGPLogoutSuccess)
      }
      if (value.onNGPLogoutFailure != null) {
        OnNGPLogoutFailure.toJson(writer, customScalarAdapters, value.onNGPLogoutFailure)
      }
    }
  }

  object OnNGPLogoutSuccess : Adapter<NgpLogoutMutation.OnNGPLogoutSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutSuccess {
      var __typename: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // message uses the non-null StringAdapter and missingField, so a success object without
          // a message fails the whole read.
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLogoutMutation.OnNGPLogoutSuccess(
        __typename = __typename ?: missingField(reader, "__typename"),
        message = message ?: missingField(reader, "message")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.OnNGPLogoutSuccess) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  object OnNGPLogoutFailure : Adapter<NgpLogoutMutation.OnNGPLogoutFailure> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutFailure {
      var __typename: String? = null
      var reason: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // reason is required in the same way as message in the success branch: if it is absent,
          // missingField throws.
          1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLogoutMutation.OnNGPLogoutFailure(
        __typename = __typename ?: missingField(reader, "__typename"),
        reason = reason ?: missingField(reader, "reason")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.OnNGPLogoutFailure) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
