/*
 * Describes a GraphQL query that reads the signed-in player's friendships: for each friendship,
 * its createdAt and readAt values plus the friend's player and presence fragments. Apollo drives
 * it through the Query interface. document() and id() supply the request text and its fixed ID,
 * and serializeVariables writes nothing. adapter() returns the parser from
 * CpuFrequencyMetricsAdapters, which builds the nested Data, NgpCurrentPlayer, OnNGPCurrentPlayer,
 * Friendship and Player objects, while rootField() pairs the root Query type with the selections
 * from CurrentPlayerSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuFrequencyMetricsAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.CurrentPlayerSelections

class CpuFrequencyMetrics : Query<CpuFrequencyMetrics.Data> {
  /**
   * With no variables, every instance asks for the same data, so equality only checks that the
   * other object has the same runtime class, and hashCode uses the class hash to stay consistent
   * with that.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = Document.ID

  override fun document(): String = Document.document

  override fun name(): String = Document.name

  override fun adapter(): Adapter<Data> = CpuFrequencyMetricsAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
        .selections(CurrentPlayerSelections.currentPlayerSelections())
        .build()
  }

  // The query takes no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * The companion holds the constants read through name(), id() and document(); name matches the
   * operation name written inside document.
   */
  companion object Document {
    const val name: String = "NgpFriendshipFriends"

    const val ID: String = "b0fd3c23-aaf7-4318-b2e0-e8ee906fda08"

    /**
     * Both fragment definitions follow the operation because it spreads playerFields and
     * presenceFields; profileIcon fixes the size to SQUARE_320 and selects either a url or an
     * error message depending on the returned type.
     */
    val document: String = "query NgpFriendshipFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendships { createdAt readAt player { __typename ...playerFields ...presenceFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }"
  }

  /**
   * ngpCurrentPlayer is nullable, so a response with no current player still builds a Data, and
   * hashCode maps that null to 0.
   */
  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false
      return true
    }

    override fun hashCode(): Int = ngpCurrentPlayer?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
  }

  /**
   * onNGPCurrentPlayer is a non-null constructor parameter, so the parser must supply it for every
   * current player; __typename takes part in equality and hashing alongside it.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false
      if (__typename != other.__typename) return false
      if (onNGPCurrentPlayer != other.onNGPCurrentPlayer) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Fields combine with a 31 multiplier, wrapping on Int overflow: a __typename hash of 5 and
      // a fragment hash of 7 give 31*5+7 = 162.
      result = 31 * result + onNGPCurrentPlayer.hashCode()
      return result
    }

    override fun toString(): String =
        "NgpCurrentPlayer(__typename=$__typename, onNGPCurrentPlayer=$onNGPCurrentPlayer)"
  }

  data class OnNGPCurrentPlayer(
    val id: String,
    val friendships: List<Friendship>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPCurrentPlayer) return false
      if (id != other.id) return false
      if (friendships != other.friendships) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + friendships.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPCurrentPlayer(id=$id, friendships=$friendships)"
  }

  /**
   * createdAt and readAt are typed Any, so callers must cast or format them themselves; readAt may
   * be null, which equals compares directly.
   */
  data class Friendship(
    val createdAt: Any,
    val readAt: Any?,
    val player: Player
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Friendship) return false
      if (createdAt != other.createdAt) return false
      if (readAt != other.readAt) return false
      if (player != other.player) return false
      return true
    }

    override fun hashCode(): Int {
      var result = createdAt.hashCode()
      // A null readAt contributes 0, so a null readAt and a value whose hash is 0 hash alike, yet
      // equals still tells them apart.
      result = 31 * result + (readAt?.hashCode() ?: 0)
      result = 31 * result + player.hashCode()
      return result
    }

    override fun toString(): String =
        "Friendship(createdAt=$createdAt, readAt=$readAt, player=$player)"
  }

  /**
   * Each friend carries both fragments over the same object, and both are required, so the parser
   * must build PlayerFields and PresenceFields for every friendship.
   */
  data class Player(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Player) return false
      if (__typename != other.__typename) return false
      if (playerFields != other.playerFields) return false
      if (presenceFields != other.presenceFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + playerFields.hashCode()
      result = 31 * result + presenceFields.hashCode()
      return result
    }

    override fun toString(): String =
        "Player(__typename=$__typename, playerFields=$playerFields, presenceFields=$presenceFields)"
  }
}
