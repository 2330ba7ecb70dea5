/*
 * Builds a GraphQL query that fetches the current player's entry on one leaderboard, picked by
 * leaderboardName, for the Apollo runtime. serializeVariables writes leaderboardName as the single
 * variable through the variables adapter, the runtime sends it with document(), and adapter()
 * parses the reply into Data. The reply nests from Data through NgpLeaderboard and
 * OnNGPLeaderboard to CurrentPlayerEntry, whose leaderboardEntry fragment carries position, rank,
 * the integer stat value and the player's public handle. Since leaderboardName is the only input,
 * it alone decides the query's equality and hash code.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.a.LeaderboardSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardCurrentPlayerEntryQueryVariablesAdapter

class LeaderboardCurrentPlayerEntryQuery(
  val leaderboardName: String,
) : Query<LeaderboardCurrentPlayerEntryQuery.Data> {
  override fun id(): String = "d760c83b-08f3-49bb-be0e-631a207a23ee"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "LeaderboardCurrentPlayerEntry"

  /**
   * Runs when the request is built; withDefaultValues is not passed on, so the adapter alone
   * decides what is written.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    LeaderboardCurrentPlayerEntryQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardCurrentPlayerEntryQueryResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
      .selections(LeaderboardSelections.selections)
      .build()

  /**
   * Equality rests on leaderboardName only, so two queries for the same leaderboard are
   * interchangeable, for example as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardCurrentPlayerEntryQuery) return false

    if (leaderboardName != other.leaderboardName) return false

    return true
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=$leaderboardName)"

  class Data(
    val ngpLeaderboard: NgpLeaderboard?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLeaderboard != other.ngpLeaderboard) return false

      return true
    }

    override fun hashCode(): Int = ngpLeaderboard.hashCode()

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * __typename is always present, while onNGPLeaderboard holds the fields of the `... on
   * NGPLeaderboard` branch and is null when the returned object is of another type.
   */
  class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false

      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    /**
     * A null branch hashes to 0, so with a typename hash of h and no onNGPLeaderboard the result
     * is 31*h.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onNGPLeaderboard.hashCode()
      return result
    }

    override fun toString(): String = "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * currentPlayerEntry is nullable, so a leaderboard returned without a current-player entry still
   * parses with its name set and this field null.
   */
  class OnNGPLeaderboard(
    val name: String,
    val currentPlayerEntry: CurrentPlayerEntry?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false

      if (name != other.name) return false
      if (currentPlayerEntry != other.currentPlayerEntry) return false

      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + currentPlayerEntry.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPLeaderboard(name=$name, currentPlayerEntry=$currentPlayerEntry)"
  }

  /**
   * leaderboardEntry holds the fields of the fragment, which applies only to NGPLeaderboard_Entry;
   * it can be null, so callers must check it before reading rank or position.
   */
  class CurrentPlayerEntry(
    val __typename: String,
    val leaderboardEntry: LeaderboardEntry?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentPlayerEntry) return false

      if (__typename != other.__typename) return false
      if (leaderboardEntry != other.leaderboardEntry) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + leaderboardEntry.hashCode()
      return result
    }

    override fun toString(): String =
      "CurrentPlayerEntry(__typename=$__typename, " +
        "leaderboardEntry=$leaderboardEntry)"
  }

  companion object {
    /**
     * Besides the query, the text defines the leaderboardEntry fragment and the publicUser
     * fragment it spreads; both must stay in the string, since GraphQL rejects a spread of an
     * undefined fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LeaderboardCurrentPlayerEntry(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }"
  }
}
