/*
 * Decodes and re-encodes the response of the friendship-recommendations query. Reading starts at
 * CurrentPlayerAdapter, which passes the optional `ngpCurrentPlayer` object to
 * PlayerTypenameAdapter. That adapter reads `__typename`, then rewinds so FriendshipAdapter can
 * read `id` and the list of recommendations. Each recommendation goes through
 * RecommendationAdapter, whose `player` object ValidationAdapter assembles from a typename plus
 * four separately read fragments. Every adapter that rewinds is reached through `obj(true)`, which
 * buffers that object so it can be read more than once. Each `toJson` writes fields in the same
 * order and relies on its caller's `obj` wrapper for the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.NgpCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.OnNGPCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.Player
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockDetailsAdapters.BlockDetailsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapters.PlayerFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFieldsAdapters.PresenceFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceAdapters.SocialEvidenceFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext
import com.netflix.nfgsdk.internal.graphql.data.type.c.RemovedContextAdapter

object RecommendationAdapters {
  /**
   * Reads one recommendation. Both of its fields are required, and neither is wrapped in
   * `nullable()`.
   */
  object RecommendationAdapter : Adapter<FriendshipRecommendation> {
    val RESPONSE_NAMES = listOf("recommendationReason", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipRecommendation {
      var recommendationReason: RemovedContext? = null
      var player: Player? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The reason is decoded by the RemovedContext type adapter, not as a plain string.
          0 -> recommendationReason = RemovedContextAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` buffers the player object, because ValidationAdapter rewinds it four
          // times.
          1 -> player =
              ValidationAdapter.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // If either key is absent, `missingField` throws and the whole recommendation fails to
      // decode.
      return FriendshipRecommendation(
          recommendationReason = recommendationReason
              ?: missingField(reader, "recommendationReason"),
          player = player ?: missingField(reader, "player")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendshipRecommendation
    ) {
      writer.name("recommendationReason")
      RemovedContextAdapter.toJson(writer, customScalarAdapters, value.recommendationReason)
      writer.name("player")
      ValidationAdapter.obj(true)
          .toJson(writer, customScalarAdapters, value.player)
    }
  }

  /**
   * Builds a Player from `__typename` and four fragments, all taken from one JSON object.
   */
  object ValidationAdapter : Adapter<Player> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Player {
      var __typename: String? = null
      var recommendedPlayerFragment: PlayerFields? = null
      var hasUri: PresenceFields? = null
      var hasControlGroup: SocialEvidenceFields? = null
      var hasRecommendationReason: BlockFields? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Each fragment reads its fields from the same object, so the reader starts over every time
      reader.rewind()
      // Each fragment adapter selects only its own keys and leaves the rest. That is why the
      // reader is rewound before each one, so none of them starts past fields it needs.
      recommendedPlayerFragment =
          PlayerFieldsAdapter.fromJson(reader,
              customScalarAdapters)

      reader.rewind()
      hasUri = PresenceFieldsAdapter.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      hasControlGroup =
          SocialEvidenceFragmentAdapter.fromJson(reader,
              customScalarAdapters)

      reader.rewind()
      hasRecommendationReason =
          BlockDetailsAdapter.fromJson(
              reader, customScalarAdapters)

      // Only `__typename` is checked here. The four fragment values are whatever their adapters
      // returned.
      return Player(
          __typename = __typename ?: missingField(reader, "__typename"),
          playerFields = recommendedPlayerFragment,
          presenceFields = hasUri,
          socialEvidenceFields = hasControlGroup,
          blockFields = hasRecommendationReason
      )
    }

    /**
     * The fragments write into the object opened by the caller's `obj(true)` wrapper, after
     * `__typename`. The output is therefore one flat object that reads back with the same rewinds.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PlayerFieldsAdapter.toJson(writer,
          customScalarAdapters, value.playerFields)

      PresenceFieldsAdapter.toJson(writer, customScalarAdapters,
          value.presenceFields)

      SocialEvidenceFragmentAdapter.toJson(writer,
          customScalarAdapters, value.socialEvidenceFields)

      BlockDetailsAdapter.toJson(
          writer, customScalarAdapters, value.blockFields)
    }
  }

  /**
   * Entry point for the query's `data` object, with its one field.
   */
  object CurrentPlayerAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var ngpCurrentPlayer: NgpCurrentPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so PlayerTypenameAdapter can rewind. A JSON null or missing key leaves
          // `ngpCurrentPlayer` null without throwing.
          0 -> ngpCurrentPlayer =
              PlayerTypenameAdapter.obj(true).nullable()
                  .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Data(
          ngpCurrentPlayer = ngpCurrentPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("ngpCurrentPlayer")
      PlayerTypenameAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  /**
   * Reads the current player. Unlike the leaderboard case, it checks no type before reading the
   * player's fields.
   */
  object PlayerTypenameAdapter : Adapter<NgpCurrentPlayer> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCurrentPlayer {
      var __typename: String? = null
      var ngpPlayer: OnNGPCurrentPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The player's fields belong to the same object, so it is read again from the start
      reader.rewind()
      // FriendshipAdapter runs for every typename, so its required `id` and
      // `friendshipRecommendations` must be present or decoding throws.
      ngpPlayer = FriendshipAdapter.fromJson(reader, customScalarAdapters)

      return NgpCurrentPlayer(
          __typename = __typename ?: missingField(reader, "__typename"),
          onNGPCurrentPlayer = ngpPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpCurrentPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      FriendshipAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
    }
  }

  /**
   * Reads the player's id and its recommendations.
   */
  object FriendshipAdapter : Adapter<OnNGPCurrentPlayer> {
    val RESPONSE_NAMES = listOf("id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPCurrentPlayer {
      var id: String? = null
      var friendshipRecommendations:
          List<FriendshipRecommendation>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Plain `obj()` is enough here because RecommendationAdapter never rewinds. `list()`
          // reads a JSON array, and each element must be an object because there is no
          // `nullable()`.
          1 -> friendshipRecommendations =
              RecommendationAdapter.obj().list()
                  .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // An empty array gives an empty list and is accepted. Only a missing key throws.
      return OnNGPCurrentPlayer(
          id = id ?: missingField(reader, "id"),
          friendshipRecommendations = friendshipRecommendations
              ?: missingField(reader, "friendshipRecommendations")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPCurrentPlayer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendshipRecommendations")
      // Writes the array with the same element adapter, so the round trip keeps the order of the
      // list.
      RecommendationAdapter.obj().list()
          .toJson(writer, customScalarAdapters, value.friendshipRecommendations)
    }
  }

}
