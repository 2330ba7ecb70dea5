/*
 * Converts the JSON data of the player transfer claim mutation into PlayerTransferClaimMutation
 * objects and back. Data reads the single top-level field and hands its object to ClaimGuest
 * through obj(true). That call buffers the object, so ClaimGuest can first read __typename and
 * then rewind to read message from the same object. The buffering is what lets rewind go back over
 * fields the first loop has already passed. On write the flow runs the other way: __typename
 * first, then the fragment's message written flat into the same object.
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
import com.netflix.nfgsdk.internal.graphql.data.PlayerTransferClaimMutation

/**
 * Reads and writes the data of the NgpPlayerClaimGuest mutation. __typename picks which of the five
 * outcome fragments is read; every one of them holds only a message. A type the document does not
 * list leaves all five null.
 */
object PlayerTransferClaimMutation_ResponseAdapter {
  object Data : Adapter<PlayerTransferClaimMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpplayer_claimGuest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerTransferClaimMutation.Data {
      var claimGuest: PlayerTransferClaimMutation.ClaimGuest? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave claimGuest null. No missingField check
          // follows, unlike for a required field.
          0 -> claimGuest = ClaimGuest.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayerTransferClaimMutation.Data(claimGuest)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerTransferClaimMutation.Data) {
      writer.name("ngpplayer_claimGuest")
      ClaimGuest.obj(true).nullable().toJson(writer, customScalarAdapters, value.claimGuest)
    }
  }

  object ClaimGuest : Adapter<PlayerTransferClaimMutation.ClaimGuest> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerTransferClaimMutation.ClaimGuest {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so the read fails here rather than returning
      // a value with every fragment null.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each call tests one type name against __typename. On a match it rewinds to the start of
      // the buffered object before readMessage, because the first loop has already consumed
      // fields. For example, __typename NGPPlayer_GuestPlayerNotFound matches only the second
      // call, so only onGuestPlayerNotFound is set.
      val message = { typeName: String ->
        if (possibleTypes(typeName).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          readMessage(reader, customScalarAdapters)
        } else {
          null
        }
      }
      return PlayerTransferClaimMutation.ClaimGuest(
        __typename = __typename,
        onClaimGuestSuccess = message("NGPPlayer_ClaimGuestSuccess")?.let { PlayerTransferClaimMutation.ClaimGuestSuccess(it) },
        onGuestPlayerNotFound = message("NGPPlayer_GuestPlayerNotFound")?.let { PlayerTransferClaimMutation.GuestPlayerNotFound(it) },
        onGuestPlayerIsRegisteredMember = message("NGPPlayer_GuestPlayerIsRegisteredMember")?.let { PlayerTransferClaimMutation.GuestPlayerIsRegisteredMember(it) },
        onCurrentPlayerIsAGuestError = message("NGPPlayer_CurrentPlayerIsAGuestError")?.let { PlayerTransferClaimMutation.CurrentPlayerIsAGuestError(it) },
        onClaimGuestError = message("NGPPlayer_ClaimGuestError")?.let { PlayerTransferClaimMutation.ClaimGuestError(it) },
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerTransferClaimMutation.ClaimGuest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only the first non-null fragment's message is written, in the order listed. Since fromJson
      // fills at most one fragment for a given __typename, this writes back the message that was
      // read.
      val message = value.onClaimGuestSuccess?.message
        ?: value.onGuestPlayerNotFound?.message
        ?: value.onGuestPlayerIsRegisteredMember?.message
        ?: value.onCurrentPlayerIsAGuestError?.message
        ?: value.onClaimGuestError?.message
      // When every fragment is null, as for an unlisted type, the object holds __typename alone.
      if (message != null) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, message)
      }
    }

    /**
     * Reads the message that each outcome fragment selects; it is required.
     */
    private fun readMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      var message: String? = null
      while (true) {
        when (reader.selectName(MESSAGE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A message key that is absent throws through missingField. A JSON null already fails inside
      // the non-null StringAdapter.
      return message ?: missingField(reader, "message")
    }

    private val MESSAGE_NAMES: List<String> = listOf("message")
  }
}
