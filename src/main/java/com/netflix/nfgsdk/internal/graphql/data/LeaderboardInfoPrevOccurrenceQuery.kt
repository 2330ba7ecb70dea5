/*
 * Defines the LeaderboardInfoPrevOccurrence GraphQL query, which looks up the previous occurrence
 * of a leaderboard by its name. The instance carries leaderboardName, and Apollo writes it through
 * the variables adapter as the non-null ID variable. The reply is parsed by
 * LeaderboardPreviousOccurrenceAdapters.DataAdapter into Data. Data nests
 * NgpLeaderboardPreviousOccurrence, which holds OnNGPLeaderboard only when __typename satisfies
 * NGPLeaderboard, and that holds a RecurringState wrapping the shared recurringStateEntries
 * fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardPreviousOccurrenceAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousLeaderboardSelections

/**
 * The single constructor value is the only state, and it drives variables, equality and hashing.
 */
class LeaderboardInfoPrevOccurrenceQuery(
  val leaderboardName: String,
) : Query<LeaderboardInfoPrevOccurrenceQuery.Data> {
  /**
   * This identifier is the same for every instance, whatever the leaderboard name.
   */
  override fun id(): String = "92458295-5165-44b0-b96b-0f9a42c483c8"

  override fun document(): String = LeaderboardInfoPrevOccurrenceQuery.documentText()
  /**
   * It must match the operation name in documentText, "LeaderboardInfoPrevOccurrence".
   */
  override fun name(): String = "LeaderboardInfoPrevOccurrence"

  public companion object {
    /**
     * The fragment definition is appended after the query because the query spreads
     * ...recurringStateEntries inside recurringState. __typename is requested at both levels so
     * the parser can choose the inline fragment and the spread.
     */
    public fun documentText(): String = "query LeaderboardInfoPrevOccurrence(${"$"}leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: ${"$"}leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }  fragment recurringStateEntries on NGPLeaderboard_RecurringState { nextStartDate startDate }"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only leaderboardName is written; it fills the $leaderboardName variable declared in the
    // document.
    LeaderboardInfoPrevOccurrenceQuery_VariablesAdapter.serializeVariables(writer , this , customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = LeaderboardPreviousOccurrenceAdapters.DataAdapter.obj()

  /**
   * The root is typed as the schema's Query, with the previous-occurrence selections beneath it,
   * matching the document's shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(PreviousLeaderboardSelections.ngpLeaderboardPreviousOccurrence).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LeaderboardInfoPrevOccurrenceQuery) return false
    // String equality is case-sensitive, so "Weekly" and "weekly" make different queries.
    if (leaderboardName != other.leaderboardName) return false

    return true
  }

  override fun hashCode(): Int = leaderboardName.hashCode()

  override fun toString(): String = "LeaderboardInfoPrevOccurrenceQuery(leaderboardName=$leaderboardName)"

  /**
   * The root field is nullable, so a response may parse to Data with no occurrence at all.
   */
  public class Data(
    public val ngpLeaderboard_previousOccurrence: NgpLeaderboardPreviousOccurrence?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpLeaderboard_previousOccurrence != other.ngpLeaderboard_previousOccurrence)
          return false

      return true
    }

    /**
     * On a null field, Kotlin's nullable hashCode extension returns 0, so two empty Data values
     * hash alike, as equals requires.
     */
    public override fun hashCode(): Int = ngpLeaderboard_previousOccurrence.hashCode()

    public override fun toString(): String =
        "Data(ngpLeaderboard_previousOccurrence=$ngpLeaderboard_previousOccurrence)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * typename is stored without underscores but printed as __typename by toString.
   */
  public class NgpLeaderboardPreviousOccurrence(
    public val typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLeaderboardPreviousOccurrence) return false
      if (typename != other.typename) return false
      if (onNGPLeaderboard != other.onNGPLeaderboard) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (onNGPLeaderboard?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "NgpLeaderboard_previousOccurrence(__typename=$typename, onNGPLeaderboard=$onNGPLeaderboard)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public class OnNGPLeaderboard(
    public val name: String,
    public val totalPlayerEntries: Int?,
    public val recurringState: RecurringState?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPLeaderboard) return false
      if (name != other.name) return false
      if (totalPlayerEntries != other.totalPlayerEntries) return false
      if (recurringState != other.recurringState) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = name.hashCode()
      // A null count and a count of 0 both add 0 here. Those objects share a hash, but equals
      // still tells them apart.
      result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
      result = 31 * result + (recurringState?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
        "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * recurringStateEntries is non-null, so the adapter has to produce the fragment for every
   * RecurringState it builds.
   */
  public class RecurringState(
    public val typename: String,
    public val recurringStateEntries: RecurringStateEntries,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecurringState) return false
      if (typename != other.typename) return false
      if (recurringStateEntries != other.recurringStateEntries) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = typename.hashCode()
      // No null fallback is needed because the fragment field is non-null.
      result = 31 * result + recurringStateEntries.hashCode()
      return result
    }

    public override fun toString(): String =
        "RecurringState(__typename=$typename, recurringStateEntries=$recurringStateEntries)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }
}
