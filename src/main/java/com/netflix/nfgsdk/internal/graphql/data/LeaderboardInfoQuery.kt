/*
 * Describes a GraphQL query that looks up one leaderboard by name and reads its name, total entry
 * count and recurring start dates. The leaderboardName property is the only state.
 * serializeVariables writes it as the query's single variable, and because this is a data class it
 * also defines equality and hashCode. The reply is parsed with the adapter from
 * CompositeMetricsAdapters into Data, NgpLeaderboard, OnNGPLeaderboard and RecurringState, while
 * rootField() attaches the Leaderboard selections to the root Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CompositeMetricsAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardNameWriter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.Leaderboard

data class LeaderboardInfoQuery(
  val leaderboardName: String
) : Query<LeaderboardInfoQuery.Data> {
  override fun id(): String = Document.ID

  override fun document(): String = Document.document

  override fun name(): String = Document.name

  /**
   * The document declares one required variable, leaderboardName of type ID!. Writing it is handed
   * to LeaderboardNameWriter with this instance and the scalar adapters; withDefaultValues is not
   * passed on.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) = LeaderboardNameWriter.write(writer, this,
      customScalarAdapters)

  override fun adapter(): Adapter<Data> = CompositeMetricsAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
        .selections(Leaderboard.selections)
        .build()
  }

  /**
   * Only toString is replaced; equals and hashCode stay the data-class versions over
   * leaderboardName, so two queries for the same leaderboard compare equal.
   */
  override fun toString(): String = "LeaderboardInfoQuery(leaderboardName=$leaderboardName)"

  companion object Document {
    const val name: String = "LeaderboardInfo"

    const val ID: String = "453e4072-362e-45b1-b7b8-c7096397ec21"

    /**
     * The escaped dollar signs keep the variable reference literal instead of starting a Kotlin
     * string template; the fragment definition is appended because recurringState spreads
     * recurringStateEntries.
     */
    val document: String = "query LeaderboardInfo(\$leaderboardName: ID!) { ngpLeaderboard(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
  }

  data class Data(
    val ngpLeaderboard: NgpLeaderboard?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpLeaderboard != other.ngpLeaderboard) return false
      return true
    }

    override fun hashCode(): Int = ngpLeaderboard?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpLeaderboard=$ngpLeaderboard)"
  }

  /**
   * onNGPLeaderboard is nullable, so code reading a leaderboard must handle a result that carries
   * only __typename without the NGPLeaderboard fields.
   */
  data class NgpLeaderboard(
    val __typename: String,
    val onNGPLeaderboard: OnNGPLeaderboard?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboard) return false
      if (__typename != other.__typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpLeaderboard(__typename=$__typename, onNGPLeaderboard=$onNGPLeaderboard)"
  }

  /**
   * totalPlayerEntries and recurringState are optional, and a null recurringState leaves no
   * nextStartDate or startDate to read.
   */
  data class OnNGPLeaderboard(
    val name: String,
    val totalPlayerEntries: Int?,
    val recurringState: RecurringState?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false
      if (name != other.name) return false
      if (totalPlayerEntries != other.totalPlayerEntries) return false
      if (recurringState != other.recurringState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      // Nulls hash as 0: a name hash of 3 with no entry count and no recurring state gives
      // (31*3+0)*31+0 = 2883.
      result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
      result = 31 * result + (recurringState?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"
  }

  data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateEntries
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecurringState) return false
      if (__typename != other.__typename) return false
      if (recurringStateEntries != other.recurringStateEntries) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + recurringStateEntries.hashCode()
      return result
    }

    override fun toString(): String =
        "RecurringState(__typename=$__typename, recurringStateEntries=$recurringStateEntries)"
  }
}
