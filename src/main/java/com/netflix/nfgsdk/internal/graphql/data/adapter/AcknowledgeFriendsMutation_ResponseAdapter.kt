/*
 * Converts the acknowledgeFriend mutation response between JSON and the AcknowledgeFriendsMutation
 * models. Data requires the ngpSocial_acknowledgeFriend object and reads it buffered.
 * NgpSocial_acknowledgeFriend reads __typename, then, for each inline fragment the typename
 * satisfies, rewinds and rereads the same object. That fills either the success shape, with
 * notifications and the current player, or the error shapes, with a developer message. Writing
 * reverses this, putting __typename and any fragment fields into one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendsMutation

object AcknowledgeFriendsMutation_ResponseAdapter {
  object Data : Adapter<AcknowledgeFriendsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpSocial_acknowledgeFriend")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeFriendsMutation.Data {
      var _ngpSocial_acknowledgeFriend: AcknowledgeFriendsMutation.NgpSocial_acknowledgeFriend? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the nested adapter can rewind over it several times.
          0 -> _ngpSocial_acknowledgeFriend =
              NgpSocial_acknowledgeFriend.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the key never appeared, so a Data that is returned always holds a
      // non-null value.
      return AcknowledgeFriendsMutation.Data(
        ngpSocial_acknowledgeFriend = _ngpSocial_acknowledgeFriend
            ?: missingField(reader, "ngpSocial_acknowledgeFriend"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AcknowledgeFriendsMutation.Data) {
      writer.name("ngpSocial_acknowledgeFriend")
      NgpSocial_acknowledgeFriend.obj(true).toJson(writer, customScalarAdapters,
          value.ngpSocial_acknowledgeFriend)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the fields of each inline fragment whose type
   * condition it satisfies.
   */
  object NgpSocial_acknowledgeFriend : Adapter<AcknowledgeFriendsMutation.NgpSocial_acknowledgeFriend> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Eleven error typenames. A __typename found in this set fills onNGPSocial_ErrorOutcome.
     */
    private val ERROR_OUTCOME_TYPES = possibleTypes("NGPSocial_AcceptInvitationError",
        "NGPSocial_AcknowledgeNotificationError", "NGPSocial_AddPlayerBlockError",
        "NGPSocial_AssociatedPlayerFriendshipLimitError", "NGPSocial_CurrentPlayerFriendshipLimitError",
        "NGPSocial_RejectInvitationError", "NGPSocial_RemoveFriendError",
        "NGPSocial_RemovePlayerBlockError", "NGPSocial_SendInvitationError",
        "NGPSocial_UpdatePrivacySettingsError", "NGPSocial_WithdrawInvitationError")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeFriendsMutation.NgpSocial_acknowledgeFriend {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when no __typename was read, because every fragment
      // test below depends on it.
      check(__typename != null) { "__typename was not found" }

      var _onSuccess: AcknowledgeFriendsMutation.OnNGPSocial_AcknowledgeNotificationSuccess? = null
      // The three tests are independent, so more than one fragment can be filled.
      // NGPSocial_AcknowledgeNotificationError matches both the next test and ERROR_OUTCOME_TYPES,
      // so it rewinds twice and stores the same developerMessage in two fragments.
      // NGPSocial_AcknowledgeNotificationSuccess fills only the success fragment, and any other
      // typename leaves all three null.
      if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The typename pass has already read the buffered object, so the reader is returned to its
        // start first.
        reader.rewind()
        _onSuccess = OnNGPSocial_AcknowledgeNotificationSuccess.fromJson(reader, customScalarAdapters)
      }
      var _onError: AcknowledgeFriendsMutation.OnNGPSocial_AcknowledgeNotificationError? = null
      if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onError = AcknowledgeFriendsMutation.OnNGPSocial_AcknowledgeNotificationError(
          developerMessage = readDeveloperMessage(reader, customScalarAdapters))
      }
      var _onErrorOutcome: AcknowledgeFriendsMutation.OnNGPSocial_ErrorOutcome? = null
      if (ERROR_OUTCOME_TYPES.evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onErrorOutcome = AcknowledgeFriendsMutation.OnNGPSocial_ErrorOutcome(
          developerMessage = readDeveloperMessage(reader, customScalarAdapters))
      }
      return AcknowledgeFriendsMutation.NgpSocial_acknowledgeFriend(
        __typename = __typename,
        onNGPSocial_AcknowledgeNotificationSuccess = _onSuccess,
        onNGPSocial_AcknowledgeNotificationError = _onError,
        onNGPSocial_ErrorOutcome = _onErrorOutcome,
      )
    }

    /**
     * Scans the current object for developerMessage and returns it, or null when the key is absent
     * or null. The caller must have rewound the reader beforehand.
     */
    private fun readDeveloperMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String? {
      var developerMessage: String? = null
      while (true) {
        when (reader.selectName(listOf("developerMessage"))) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return developerMessage
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AcknowledgeFriendsMutation.NgpSocial_acknowledgeFriend) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPSocial_AcknowledgeNotificationSuccess?.let {
        OnNGPSocial_AcknowledgeNotificationSuccess.toJson(writer, customScalarAdapters, it)
      }
      // Both error fragments carry the same field, so a single developerMessage key is written:
      // the specific error's value if it is non-null, otherwise the outcome's. For example, an
      // error message of null and an outcome message of "limit" writes "limit".
      val developerMessage = value.onNGPSocial_AcknowledgeNotificationError?.developerMessage
          ?: value.onNGPSocial_ErrorOutcome?.developerMessage
      // The key is written only when an error fragment exists. A success or an unmatched typename
      // therefore produces no developerMessage entry.
      if (value.onNGPSocial_AcknowledgeNotificationError != null || value.onNGPSocial_ErrorOutcome != null) {
        writer.name("developerMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, developerMessage)
      }
    }
  }

  object OnNGPSocial_AcknowledgeNotificationSuccess :
      Adapter<AcknowledgeFriendsMutation.OnNGPSocial_AcknowledgeNotificationSuccess> {
    val RESPONSE_NAMES: List<String> = listOf("notifications", "ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeFriendsMutation.OnNGPSocial_AcknowledgeNotificationSuccess {
      var _notifications: List<AcknowledgeFriendsMutation.Notification>? = null
      var _ngpCurrentPlayer: AcknowledgeFriendsMutation.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // notifications may be null as a whole, but each element is read as a non-null
          // Notification object.
          0 -> _notifications = Notification.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _ngpCurrentPlayer = NgpCurrentPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeFriendsMutation.OnNGPSocial_AcknowledgeNotificationSuccess(
        notifications = _notifications,
        ngpCurrentPlayer = _ngpCurrentPlayer,
      )
    }

    /**
     * Both keys are always written, so a null value comes out as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AcknowledgeFriendsMutation.OnNGPSocial_AcknowledgeNotificationSuccess) {
      writer.name("notifications")
      Notification.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  object Notification : Adapter<AcknowledgeFriendsMutation.Notification> {
    val RESPONSE_NAMES: List<String> = listOf("readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeFriendsMutation.Notification {
      // NullableAnyAdapter keeps whatever JSON value the server sent for readAt, such as a string,
      // number, map or null, without further typing.
      var _readAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeFriendsMutation.Notification(readAt = _readAt)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AcknowledgeFriendsMutation.Notification) {
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  object NgpCurrentPlayer : Adapter<AcknowledgeFriendsMutation.NgpCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeFriendsMutation.NgpCurrentPlayer {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: a player object without it makes missingField throw.
      return AcknowledgeFriendsMutation.NgpCurrentPlayer(id = _id ?: missingField(reader, "id"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: AcknowledgeFriendsMutation.NgpCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
