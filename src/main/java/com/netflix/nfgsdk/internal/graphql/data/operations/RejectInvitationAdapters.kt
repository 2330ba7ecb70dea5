/*
 * Reads and writes the rejectInvitation mutation response. DataAdapter reads the one root field
 * through ResultAdapter wrapped in obj(true), which buffers the object. ResultAdapter can then
 * read __typename first and rewind once for each matching type condition to read that branch's
 * single string field. toJson writes the same fields flat and leaves the braces to the obj
 * wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.operations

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
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation

/**
 * Adapters for the rejectInvitation response: the union result is picked by __typename, and each
 * member carries one nullable field.
 */
object RejectInvitationAdapters {
  object DataAdapter : Adapter<NgpFriendshipRejectInvitationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_rejectInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpFriendshipRejectInvitationMutation.Data {
      var _result: NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the result object in memory. Without it, the rewind() calls in
          // ResultAdapter would fail on a streaming reader.
          0 -> _result = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required, so a response without the root key makes missingField throw.
      return NgpFriendshipRejectInvitationMutation.Data(
        ngpFriendship_rejectInvitation = _result ?: missingField(reader, "ngpFriendship_rejectInvitation"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpFriendshipRejectInvitationMutation.Data) {
      writer.name("ngpFriendship_rejectInvitation")
      // obj(true) opens and closes the object around ResultAdapter.toJson, which writes only names
      // and values.
      ResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
    }
  }

  object ResultAdapter : Adapter<NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when no __typename was read, and lets __typename be passed as
      // a non-null String below.
      check(__typename != null) { "__typename was not found" }

      var _onSuccess: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess? = null
      // Example: for __typename NGPFriendship_RejectInvitationSuccess only _onSuccess is set and
      // the other two stay null. A typename that matches none of the three leaves all three null,
      // with no error.
      if (matches(__typename, "NGPFriendship_RejectInvitationSuccess", customScalarAdapters)) {
        // The typename loop has already read to the end of the object, so the reader must go back
        // to its start before readString scans it again.
        reader.rewind()
        _onSuccess = NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess(
          senderId = readString(reader, customScalarAdapters, "senderId"))
      }
      var _onNotFound: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError? = null
      if (matches(__typename, "NGPFriendship_InvitationNotFoundError", customScalarAdapters)) {
        reader.rewind()
        _onNotFound = NgpFriendshipRejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError(
          description = readString(reader, customScalarAdapters, "description"))
      }
      var _onError: NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError? = null
      if (matches(__typename, "NGPFriendship_RejectInvitationError", customScalarAdapters)) {
        reader.rewind()
        _onError = NgpFriendshipRejectInvitationMutation.OnNGPFriendship_RejectInvitationError(
          description = readString(reader, customScalarAdapters, "description"))
      }
      return NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation(
        __typename = __typename,
        onNGPFriendship_RejectInvitationSuccess = _onSuccess,
        onNGPFriendship_InvitationNotFoundError = _onNotFound,
        onNGPFriendship_RejectInvitationError = _onError,
      )
    }

    /**
     * Evaluates the type condition against the typename, using the false variables and deferred
     * fragment identifiers from customScalarAdapters, with no defer label.
     */
    private fun matches(typename: String, type: String, customScalarAdapters: CustomScalarAdapters) =
        possibleTypes(type).evaluate(customScalarAdapters.falseVariables, typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)

    /**
     * Scans the remaining keys of the current object and skips every key except name. A missing
     * key or a JSON null gives null, and if the key repeats, the last value wins.
     */
    private fun readString(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        name: String): String? {
      var result: String? = null
      while (true) {
        when (reader.selectName(listOf(name))) {
          0 -> result = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return result
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: NgpFriendshipRejectInvitationMutation.NgpFriendship_rejectInvitation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPFriendship_RejectInvitationSuccess?.let {
        writer.name("senderId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, it.senderId)
      }
      // NotFoundError's description is used when that branch is present and its description is
      // non-null. Otherwise the RejectInvitationError description is used, so a null from
      // NotFoundError and "x" from RejectInvitationError give "x".
      val description = value.onNGPFriendship_InvitationNotFoundError?.description
          ?: value.onNGPFriendship_RejectInvitationError?.description
      // description is written once, possibly as null, when either error branch is present. It is
      // not written at all when neither branch is present.
      if (value.onNGPFriendship_InvitationNotFoundError != null ||
          value.onNGPFriendship_RejectInvitationError != null) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, description)
      }
    }
  }
}
