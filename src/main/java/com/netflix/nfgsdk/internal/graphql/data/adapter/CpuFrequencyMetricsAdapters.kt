/*
 * Converts the current player's friends-list payload between JSON and model objects. Parsing runs
 * from DataAdapter through NgpCurrentPlayerAdapter and OnNGPCurrentPlayerAdapter into a list read
 * by FriendshipAdapter. Each friendship's player object goes to PlayerAdapter, which fills two
 * fragment models from that one object. NgpCurrentPlayerAdapter and PlayerAdapter read __typename
 * and then rewind and reread the same object, which works only because their callers wrap them in
 * obj(true) so the object is buffered. Each toJson walks the same path and writes fragment fields
 * flat beside __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters.PlayerFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFieldsAdapters.PresenceFieldsAdapter

/**
 * Adapters for the NgpFriendshipFriends response: the current player's friendships, each with
 * its timestamps and the friend's playerFields and presenceFields.
 */
object CpuFrequencyMetricsAdapters {
  object DataAdapter : Adapter<CpuFrequencyMetrics.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetrics.Data {
      var _ngpCurrentPlayer: CpuFrequencyMetrics.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a null player, and obj(true) buffers the object for the
          // rewind that NgpCurrentPlayerAdapter performs.
          0 -> _ngpCurrentPlayer = NgpCurrentPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If ngpCurrentPlayer never appears it stays null; unlike the required fields below, no
      // missingField check is made.
      return CpuFrequencyMetrics.Data(ngpCurrentPlayer = _ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: CpuFrequencyMetrics.Data) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * The NGPCurrentPlayer fields are read from the same object as __typename, after a rewind.
   */
  object NgpCurrentPlayerAdapter : Adapter<CpuFrequencyMetrics.NgpCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetrics.NgpCurrentPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when __typename is absent and smart-casts it to String
      // for the constructor.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // No type test is applied here: whatever __typename arrived, the id and friendships fields
      // are read from the rewound object.
      val _onNGPCurrentPlayer = OnNGPCurrentPlayerAdapter.fromJson(reader, customScalarAdapters)
      return CpuFrequencyMetrics.NgpCurrentPlayer(__typename = __typename, onNGPCurrentPlayer = _onNGPCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: CpuFrequencyMetrics.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject is written, so id and friendships end up in the same JSON object as
      // __typename.
      OnNGPCurrentPlayerAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  object OnNGPCurrentPlayerAdapter : Adapter<CpuFrequencyMetrics.OnNGPCurrentPlayer> {
    /**
     * Indexes 0 and 1 in the when below refer to these two names in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "friendships")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetrics.OnNGPCurrentPlayer {
      var _id: String? = null
      var _friendships: List<CpuFrequencyMetrics.Friendship>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each friendship is read in one pass, so plain obj() without buffering is enough; an
          // empty array gives an empty list, which counts as present.
          1 -> _friendships = FriendshipAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; if either never appeared, missingField throws and no player is
      // returned.
      return CpuFrequencyMetrics.OnNGPCurrentPlayer(
        id = _id ?: missingField(reader, "id"),
        friendships = _friendships ?: missingField(reader, "friendships"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: CpuFrequencyMetrics.OnNGPCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendships")
      FriendshipAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendships)
    }
  }

  object FriendshipAdapter : Adapter<CpuFrequencyMetrics.Friendship> {
    /**
     * Positions 0, 1 and 2 in the when below follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "readAt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetrics.Friendship {
      var _createdAt: Any? = null
      var _readAt: Any? = null
      var _player: CpuFrequencyMetrics.Player? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Timestamps stay as raw JSON values through AnyAdapter, with no conversion into a date
          // type.
          0 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // readAt may be JSON null or absent and ends as null either way, while a missing
          // createdAt throws below.
          1 -> _readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is required here because PlayerAdapter rewinds the player object twice.
          2 -> _player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.Friendship(
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        readAt = _readAt,
        player = _player ?: missingField(reader, "player"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: CpuFrequencyMetrics.Friendship) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("readAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
      writer.name("player")
      PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  /**
   * Both fragments are read from the same buffered player object, each after a rewind.
   */
  object PlayerAdapter : Adapter<CpuFrequencyMetrics.Player> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetrics.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      val _playerFields = PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      // Without this second rewind PresenceFieldsAdapter would start from wherever
      // PlayerFieldsAdapter left the reader instead of from the first field.
      reader.rewind()
      val _presenceFields = PresenceFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CpuFrequencyMetrics.Player(
        __typename = __typename,
        playerFields = _playerFields,
        presenceFields = _presenceFields,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: CpuFrequencyMetrics.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Both fragments write into the same player object after __typename, in the same order they
      // are read.
      PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
      PresenceFieldsAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
    }
  }
}
