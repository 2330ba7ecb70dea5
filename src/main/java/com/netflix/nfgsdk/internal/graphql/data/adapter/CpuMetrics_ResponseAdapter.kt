/*
 * Converts the current player's block-list payload between JSON and model objects. Data hands a
 * buffered, possibly null current player to NgpCurrentPlayer, which checks __typename and rewinds
 * to read OnNGPCurrentPlayer. That adapter reads the id and a list of Block entries, each with a
 * required timestamp and a buffered player. Player reads that object into a single fragment after
 * another rewind. The obj(true) wrappers at the call sites are what make those rewinds possible,
 * and toJson retraces the same path, writing fragment fields into the object that holds
 * __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters.PlayerFieldsAdapter

/**
 * Adapters for the NgpPlayerPrivacyBlocks response: the current player's blocks, each with its
 * creation time and the blocked player's playerFields.
 */
object CpuMetrics_ResponseAdapter {
  object Data : Adapter<CpuMetrics.Data> {
    val RESPONSE_NAMES: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics.Data {
      var _ngpCurrentPlayer: CpuMetrics.NgpCurrentPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) keeps the object in memory for the rewind in NgpCurrentPlayer; nullable()
          // lets a JSON null come back as a null player.
          0 -> _ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent ngpCurrentPlayer also yields null here, since no missingField check is made.
      return CpuMetrics.Data(ngpCurrentPlayer = _ngpCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuMetrics.Data) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * The NGPCurrentPlayer fields are read from the same object as __typename, after a rewind.
   */
  object NgpCurrentPlayer : Adapter<CpuMetrics.NgpCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuMetrics.NgpCurrentPlayer {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename ends parsing with IllegalStateException; past this line __typename is
      // smart-cast to String.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      // The fields are read for any __typename value, as no possibleTypes test guards this call.
      val _onNGPCurrentPlayer = OnNGPCurrentPlayer.fromJson(reader, customScalarAdapters)
      return CpuMetrics.NgpCurrentPlayer(__typename = __typename, onNGPCurrentPlayer = _onNGPCurrentPlayer)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: CpuMetrics.NgpCurrentPlayer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written without a nested object, so id and blocks sit beside __typename in the same JSON
      // object.
      OnNGPCurrentPlayer.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  object OnNGPCurrentPlayer : Adapter<CpuMetrics.OnNGPCurrentPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "blocks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuMetrics.OnNGPCurrentPlayer {
      var _id: String? = null
      var _blocks: List<CpuMetrics.Block>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Block reads each entry in one pass, so the unbuffered obj() is enough; an empty array
          // gives an empty, still valid list.
          1 -> _blocks = Block.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and blocks must both have appeared, otherwise missingField throws.
      return CpuMetrics.OnNGPCurrentPlayer(
        id = _id ?: missingField(reader, "id"),
        blocks = _blocks ?: missingField(reader, "blocks"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: CpuMetrics.OnNGPCurrentPlayer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("blocks")
      Block.obj().list().toJson(writer, customScalarAdapters, value.blocks)
    }
  }

  object Block : Adapter<CpuMetrics.Block> {
    val RESPONSE_NAMES: List<String> = listOf("createdAt", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics.Block {
      var _createdAt: Any? = null
      var _player: CpuMetrics.Player? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createdAt is kept as whatever JSON value arrived, with no conversion.
          0 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because Player rewinds the player object before reading the fragment.
          1 -> _player = Player.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required; a block lacking either one fails the whole read through
      // missingField.
      return CpuMetrics.Block(
        createdAt = _createdAt ?: missingField(reader, "createdAt"),
        player = _player ?: missingField(reader, "player"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuMetrics.Block) {
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("player")
      Player.obj(true).toJson(writer, customScalarAdapters, value.player)
    }
  }

  object Player : Adapter<CpuMetrics.Player> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics.Player {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }
      // The first pass may already have moved past fragment fields, so rewind returns to the first
      // field before PlayerFieldsAdapter reads.
      reader.rewind()
      val _playerFields = PlayerFieldsAdapter.fromJson(reader, customScalarAdapters)
      return CpuMetrics.Player(__typename = __typename, playerFields = _playerFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CpuMetrics.Player) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the current player object rather than a nested one.
      PlayerFieldsAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
  }
}
