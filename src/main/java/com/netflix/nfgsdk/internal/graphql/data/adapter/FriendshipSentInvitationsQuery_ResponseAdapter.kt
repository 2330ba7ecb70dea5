/*
 * Converts the JSON response of the sent-invitations query to and from its data classes, with one
 * nested adapter per selection level. Reading goes from CurrentPlayerAdapter through
 * CurrentPlayerTypeAdapter and FriendshipInvitationsAdapter to a list handled by
 * CreatedAtReceiverAdapter, and from there to ReceiverTypeAdapter and the PlayerFieldsAdapter
 * fragment. The two adapters that call rewind are reached only through obj(true), which buffers
 * their object so it can be read a second time. Writing emits the same keys in the same nesting,
 * and flattened parts write into their parent's object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FriendshipSentInvitationsQuery_ResponseAdapter {
  /**
   * The query's Data is read from an object that the caller has already opened, because this
   * adapter never calls beginObject or endObject itself.
   */
  object CurrentPlayerAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Data {
      var ngpCurrentPlayer: com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.NgpCurrentPlayer? = null
      while(true) {
        // selectName returns the index in names of the next listed key and skips any other keys.
        // At the end of the object it returns -1, which is what breaks the loop.
        when(reader.selectName(names)) {
          // obj(true) buffers the player object so CurrentPlayerTypeAdapter can rewind it, and
          // nullable() turns a JSON null into a null field.
          0 -> ngpCurrentPlayer = CurrentPlayerTypeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing ngpCurrentPlayer key is not an error here: the field stays null, unlike the
      // required fields further down, which go through missingField.
      return com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Data(
        ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Data) {
      writer.name("ngpCurrentPlayer")
      CurrentPlayerTypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }

    val names: List<String> = listOf(
      "ngpCurrentPlayer",
    )
  }

  /**
   * Reads the player object in two passes: first __typename alone, then, after rewind, the id and
   * the invitation list. The rewind works only because the parent wraps this adapter in obj(true).
   */
  object CurrentPlayerTypeAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.NgpCurrentPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.NgpCurrentPlayer {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The remaining fields are read from the same object again
      reader.rewind()
      // FriendshipInvitationsAdapter opens no object of its own, so it reads the rewound player
      // object's keys in place. The __typename key is skipped there because it is not in its
      // names.
      val currentPlayerSentInvitations = FriendshipInvitationsAdapter.fromJson(reader, customScalarAdapters)
      // missingField throws when __typename was absent, so such a response fails here instead of
      // yielding a partial object.
      return com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.NgpCurrentPlayer(
        __typename = __typename ?: missingField(reader, "__typename"),
        onNGPCurrentPlayer = currentPlayerSentInvitations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes id and friendshipSentInvitations into the same object as __typename, matching how
      // fromJson flattened them into onNGPCurrentPlayer.
      FriendshipInvitationsAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }

    val names: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Reads one invitation object in a single pass, so it needs no buffering. Both createdAt and
   * receiver are required.
   */
  object CreatedAtReceiverAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.FriendshipSentInvitation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.FriendshipSentInvitation {
      var createdAt: Any? = null
      var receiver: com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Receiver? = null
      while(true) {
        when(reader.selectName(names)) {
          // AnyAdapter keeps createdAt as whatever JSON value arrives, with no conversion to a
          // date type.
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // ReceiverTypeAdapter rewinds, so the receiver object must be buffered with obj(true).
          1 -> receiver = ReceiverTypeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.FriendshipSentInvitation(
        createdAt = createdAt ?: missingField(reader, "createdAt"),
        receiver = receiver ?: missingField(reader, "receiver")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.FriendshipSentInvitation) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("receiver")
      ReceiverTypeAdapter.obj(true).toJson(writer, customScalarAdapters, value.receiver)
    }

    val names: List<String> = listOf(
      "createdAt",
      "receiver",
    )
  }

  object FriendshipInvitationsAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.OnNGPCurrentPlayer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.OnNGPCurrentPlayer {
      var id: String? = null
      var friendshipSentInvitations: List<com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.FriendshipSentInvitation>? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element is wrapped in obj() without buffering. For example, an array of two
          // invitation objects gives a two-element list, and an empty array gives an empty list
          // rather than a missing field.
          1 -> friendshipSentInvitations = CreatedAtReceiverAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.OnNGPCurrentPlayer(
        id = id ?: missingField(reader, "id"),
        friendshipSentInvitations = friendshipSentInvitations ?: missingField(reader, "friendshipSentInvitations")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.OnNGPCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendshipSentInvitations")
      CreatedAtReceiverAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendshipSentInvitations)
    }

    val names: List<String> = listOf(
      "id",
      "friendshipSentInvitations",
    )
  }

  /**
   * Receiver data comes from the playerFields fragment, which is read in a second pass over the same
   * object.
   */
  object ReceiverTypeAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Receiver> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Receiver {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // PlayerFieldsAdapter starts again at the beginning of the buffered receiver object, so it
      // sees every key, including the ones already read above.
      val playerFlatFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters.PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Receiver(
        __typename = __typename ?: missingField(reader, "__typename"),
        playerFields = playerFlatFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Receiver) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the receiver object right after __typename, without
      // an object of their own.
      com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters.PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }

    val names: List<String> = listOf(
      "__typename",
    )
  }
}
