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
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.CurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.FriendshipRecommendation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.PlayerDetails
import com.netflix.nfgsdk.internal.graphql.data.FriendshipRecommendationsQuery.RecommendedPlayer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerControlGroupFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerControlGroupFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerRecommendationReasonFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerRecommendationReasonFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerUriFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerUriFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecommendedPlayerFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecommendedPlayerFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EventType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EventTypeAdapter

object RecommendationAdapters {
  object RecommendationAdapter : Adapter<FriendshipRecommendation> {
    val RESPONSE_NAMES = listOf("recommendationReason", "player")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FriendshipRecommendation {
      var recommendationReason: EventType? = null
      var player: RecommendedPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> recommendationReason = EventTypeAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the player object first, which ValidationAdapter needs because it
          // rewinds the reader four times.
          1 -> player =
              ValidationAdapter.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Both fields are required. An absent one makes missingField throw instead of returning a
      // partial recommendation.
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
      EventTypeAdapter.toJson(writer, customScalarAdapters, value.recommendationReason)
      writer.name("player")
      ValidationAdapter.obj(true)
          .toJson(writer, customScalarAdapters, value.player)
    }
  }

  object ValidationAdapter : Adapter<RecommendedPlayer> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedPlayer {
      var __typename: String? = null
      var recommendedPlayerFragment: RecommendedPlayerFragment? = null
      var hasUri: PlayerUriFragment? = null
      var hasControlGroup: PlayerControlGroupFragment? = null
      var hasRecommendationReason: PlayerRecommendationReasonFragment? = null

      while (true) {
        // This pass reads only __typename, and the first index other than 0 ends it. Fields for
        // the fragments are left for the reads after each rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Each fragment reads its fields from the same object, so the reader starts over every time
      reader.rewind()
      recommendedPlayerFragment =
          RecommendedPlayerFragmentAdapters.RecommendedPlayerFragmentAdapter.fromJson(reader,
              customScalarAdapters)

      reader.rewind()
      hasUri = PlayerUriFragmentAdapters.PlayerUriFragmentAdapter.fromJson(reader,
          customScalarAdapters)

      reader.rewind()
      hasControlGroup =
          PlayerControlGroupFragmentAdapters.PlayerControlGroupFragmentAdapter.fromJson(reader,
              customScalarAdapters)

      reader.rewind()
      hasRecommendationReason =
          PlayerRecommendationReasonFragmentAdapters.PlayerRecommendationReasonFragmentAdapter.fromJson(
              reader, customScalarAdapters)

      // __typename is checked only after all four fragment reads. When it is absent, missingField
      // throws and the fragment results are dropped.
      return RecommendedPlayer(
          __typename = __typename ?: missingField(reader, "__typename"),
          recommendedPlayerFragment = recommendedPlayerFragment,
          playerUriFragment = hasUri,
          playerControlGroupFragment = hasControlGroup,
          playerRecommendationReasonFragment = hasRecommendationReason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecommendedPlayer
    ) {
      // The four fragments write their fields into this same object after __typename, in the same
      // order they are read. No nested keys are created for them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      RecommendedPlayerFragmentAdapters.RecommendedPlayerFragmentAdapter.toJson(writer,
          customScalarAdapters, value.recommendedPlayerFragment)

      PlayerUriFragmentAdapters.PlayerUriFragmentAdapter.toJson(writer, customScalarAdapters,
          value.playerUriFragment)

      PlayerControlGroupFragmentAdapters.PlayerControlGroupFragmentAdapter.toJson(writer,
          customScalarAdapters, value.playerControlGroupFragment)

      PlayerRecommendationReasonFragmentAdapters.PlayerRecommendationReasonFragmentAdapter.toJson(
          writer, customScalarAdapters, value.playerRecommendationReasonFragment)
    }
  }

  object CurrentPlayerAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var ngpCurrentPlayer: CurrentPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ngpCurrentPlayer may be JSON null or absent, and either way Data.ngpCurrentPlayer is
          // null. When present it is buffered because PlayerTypenameAdapter rewinds.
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

  object PlayerTypenameAdapter : Adapter<CurrentPlayer> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPlayer {
      var __typename: String? = null
      var ngpPlayer: PlayerDetails? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The player's fields belong to the same object, so it is read again from the start
      reader.rewind()
      // FriendshipAdapter requires id and friendshipRecommendations. A current player without them
      // fails here, before __typename is checked.
      ngpPlayer = FriendshipAdapter.fromJson(reader, customScalarAdapters)

      return CurrentPlayer(
          __typename = __typename ?: missingField(reader, "__typename"),
          playerDetails = ngpPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CurrentPlayer
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // playerDetails is written inline into the current-player object, not under a key of its
      // own.
      FriendshipAdapter.toJson(writer, customScalarAdapters, value.playerDetails)
    }
  }

  object FriendshipAdapter : Adapter<PlayerDetails> {
    val RESPONSE_NAMES = listOf("id", "friendshipRecommendations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayerDetails {
      var id: String? = null
      var friendshipRecommendations:
          List<FriendshipRecommendation>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> friendshipRecommendations =
              RecommendationAdapter.obj().list()
                  .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // An empty friendshipRecommendations list is accepted; only an absent key fails.
      return PlayerDetails(
          id = id ?: missingField(reader, "id"),
          friendshipRecommendations = friendshipRecommendations
              ?: missingField(reader, "friendshipRecommendations")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayerDetails
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("friendshipRecommendations")
      RecommendationAdapter.obj().list()
          .toJson(writer, customScalarAdapters, value.friendshipRecommendations)
    }
  }

}
