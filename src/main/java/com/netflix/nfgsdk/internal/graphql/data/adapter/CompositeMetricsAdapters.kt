/*
 * Parses and writes the acknowledge-invitation mutation's response, a tree of nested JSON objects.
 * AcknowledgeInvitationAdapter reads the root key, which holds a polymorphic result.
 * AcknowledgeResultAdapter first reads __typename, then rewinds the buffered object and passes it
 * to NotificationsAdapter, DeveloperMessageAdapter or ErrorDeveloperMessageAdapter for each
 * fragment whose type list contains that name. NotificationsAdapter in turn uses ReadAtAdapter for
 * each list item and IdAdapter for the player. Each read/write pair works inside an object that is
 * already open, and obj() wrappers add the braces for nested values. Only id, the root result and
 * __typename are required.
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
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitation

object CompositeMetricsAdapters {
  /**
   * Reads and writes the current player, whose id is required: a missing id ends in missingField's
   * exception.
   */
  object IdAdapter : Adapter<AcknowledgeInvitation.CurrentPlayer> {
    @JvmField
    val ID_NAMES: List<String> = listOf("id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.CurrentPlayer = read(reader, customScalarAdapters)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.CurrentPlayer
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.CurrentPlayer {
      var id: String? = null
      while(true) {
        when (reader.selectName(ID_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) missingField(reader, "id")
      return AcknowledgeInvitation.CurrentPlayer(
        id = id
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.CurrentPlayer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Holds the success fragment's two nullable fields. A key missing from the response just leaves
   * its field null, so no missingField check follows the loop.
   */
  object NotificationsAdapter : Adapter<AcknowledgeInvitation.OnSuccess> {
    @JvmField
    val NOTIFICATIONS_NAMES: List<String> = listOf("notifications",
        "ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.OnSuccess = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.OnSuccess
    ) =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.OnSuccess {
      var notifications: List<AcknowledgeInvitation.Notification>? = null
      var ngpCurrentPlayer: AcknowledgeInvitation.CurrentPlayer? = null
      loop@ while(true) {
        when (reader.selectName(NOTIFICATIONS_NAMES)) {
          // Each step of the chain adds one layer. nullable() lets the whole list be JSON null,
          // list() reads an array, and obj() opens and closes each element object around
          // ReadAtAdapter.
          0 -> notifications = ReadAtAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // ngpCurrentPlayer may be null or an object; obj() opens the object so IdAdapter.read
          // sees its keys.
          1 -> ngpCurrentPlayer = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AcknowledgeInvitation.OnSuccess(
        notifications = notifications,
        ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.OnSuccess
    ) {
      writer.name("notifications")
      // Writing mirrors the read chain, so a null list becomes JSON null and each element is
      // wrapped in its own object.
      ReadAtAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.notifications)
      writer.name("ngpCurrentPlayer")
      IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * Reads one notification element. readAt goes through NullableAnyAdapter, so it holds whatever
   * JSON value arrives, untyped, such as a string, a number or a nested map, or null.
   */
  object ReadAtAdapter : Adapter<AcknowledgeInvitation.Notification> {
    @JvmField
    val READ_AT_NAMES: List<String> = listOf("readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.Notification = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.Notification
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.Notification {
      var readAt: Any? = null
      while(true) {
        when (reader.selectName(READ_AT_NAMES)) {
          0 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeInvitation.Notification(
        readAt = readAt
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.Notification
    ) {
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  /**
   * Root adapter for the response data object; its single key is required.
   */
  object AcknowledgeInvitationAdapter : Adapter<AcknowledgeInvitation.Data> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpSocial_acknowledgeInvitation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitation.Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.Data
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.Data {
      var ngpSocial_acknowledgeInvitation: AcknowledgeInvitation.AcknowledgeResult? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole result object before AcknowledgeResultAdapter.read runs.
          // That method needs the buffer because it calls reader.rewind() once per matching
          // fragment.
          0 -> ngpSocial_acknowledgeInvitation =
              AcknowledgeResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the fragment fields, the root result is mandatory, and its absence throws here.
      if (ngpSocial_acknowledgeInvitation == null) missingField(reader, "ngpSocial_acknowledgeInvitation")
      return AcknowledgeInvitation.Data(
        ngpSocial_acknowledgeInvitation = ngpSocial_acknowledgeInvitation
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.Data
    ) {
      writer.name("ngpSocial_acknowledgeInvitation")
      AcknowledgeResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpSocial_acknowledgeInvitation)
    }
  }

  /**
   * Reads the polymorphic result. The concrete type name decides which fragment fields are filled,
   * and every fragment whose list includes that name is read from the same buffered object.
   */
  object AcknowledgeResultAdapter : Adapter<AcknowledgeInvitation.AcknowledgeResult> {
    @JvmField
    val TYPENAME_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitation.AcknowledgeResult = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.AcknowledgeResult
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.AcknowledgeResult {
      var __typename: String? = null
      while(true) {
        // __typename may arrive after other keys. The loop runs through the object to find it, and
        // the rewinds below restart from the first key.
        when (reader.selectName(TYPENAME_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A result without __typename cannot be matched to any fragment, so check throws
      // IllegalStateException with this message instead of returning.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment whose type condition matches re-reads the same object from the start.
      val onSuccess = if (possibleTypes("NGPSocial_AcknowledgeNotificationSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The rewind is needed because the __typename loop has already consumed the object to its
        // end. Without it, NotificationsAdapter would find no keys and return all-null fields.
        reader.rewind()
        NotificationsAdapter.read(reader, customScalarAdapters)
      }
      else {
        null
      }

      // Only NGPSocial_AcknowledgeNotificationError selects onError. Fragments are not exclusive:
      // the same name is also in the validationError list below, so such a response fills both
      // onError and validationError, each from its own rewind, while onSuccess stays null.
      val onError = if (possibleTypes("NGPSocial_AcknowledgeNotificationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        DeveloperMessageAdapter.read(reader, customScalarAdapters)
      }
      else {
        null
      }

      // Worked example: __typename NGPSocial_SendInvitationError matches only this list. That
      // leaves onSuccess and onError null and builds validationError from developerMessage. A type
      // found in none of the three lists leaves all three null without error.
      val validationError = if (possibleTypes("NGPSocial_AcceptInvitationError",
          "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError",
          "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError",
          "NGPSocial_WithdrawInvitationError").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ErrorDeveloperMessageAdapter.read(reader, customScalarAdapters)
      }
      else {
        null
      }

      return AcknowledgeInvitation.AcknowledgeResult(
        __typename = __typename,
        onSuccess = onSuccess,
        onError = onError,
        validationError = validationError
      )
    }

    /**
     * Writes __typename, then writes the fields of each non-null fragment into the same object.
     * This flattens the separate Kotlin fragment fields back into the single JSON object they were
     * read from.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.AcknowledgeResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSuccess != null) {
        NotificationsAdapter.write(writer, customScalarAdapters, value.onSuccess)
      }

      if (value.onError != null) {
        DeveloperMessageAdapter.write(writer, customScalarAdapters, value.onError)
      }

      if (value.validationError != null) {
        ErrorDeveloperMessageAdapter.write(writer, customScalarAdapters, value.validationError)
      }
    }
  }

  /**
   * Reads the error fragment's developerMessage, which may be absent or null. Either way the field
   * is null and no exception follows.
   */
  object DeveloperMessageAdapter : Adapter<AcknowledgeInvitation.OnError> {
    @JvmField
    val DEVELOPER_MESSAGE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitation.OnError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.OnError
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcknowledgeInvitation.OnError {
      var developerMessage: String? = null
      while(true) {
        when (reader.selectName(DEVELOPER_MESSAGE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeInvitation.OnError(
        developerMessage = developerMessage
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.OnError
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }

  /**
   * Uses the same key and the same read/write steps as DeveloperMessageAdapter but builds the
   * distinct ValidationError type. The two cannot be swapped without changing the result class.
   */
  object ErrorDeveloperMessageAdapter : Adapter<AcknowledgeInvitation.ValidationError> {
    @JvmField
    val ERROR_DEVELOPER_MESSAGE_NAMES: List<String> = listOf("developerMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitation.ValidationError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.ValidationError
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcknowledgeInvitation.ValidationError {
      var developerMessage: String? = null
      while(true) {
        when (reader.selectName(ERROR_DEVELOPER_MESSAGE_NAMES)) {
          0 -> developerMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcknowledgeInvitation.ValidationError(
        developerMessage = developerMessage
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcknowledgeInvitation.ValidationError
    ) {
      writer.name("developerMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.developerMessage)
    }
  }
}
