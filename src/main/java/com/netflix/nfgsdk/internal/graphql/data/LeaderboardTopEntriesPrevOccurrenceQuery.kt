/*
 * Describes a GraphQL query that fetches the top entries of the previous occurrence of a named
 * leaderboard, for an Apollo client to run. The client takes the operation id, text and name from
 * the companion constants. CollectorLeaderboardAdapter writes the two constructor values as
 * variables, and the response adapter parses the JSON reply into the nested Data classes.
 * rootField gives the same selection tree as a compiled field rooted at the schema's Query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CollectorLeaderboardAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LeaderboardTopEntriesPrevOccurrenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries

/**
 * maxEntries becomes the `first` argument of topEntries, so it caps how many edges come back.
 * leaderboardName is sent as the ID! variable. As a data class, two queries built from equal
 * values compare equal.
 */
public data class LeaderboardTopEntriesPrevOccurrenceQuery(
  public val leaderboardName: String,
  public val maxEntries: Int,
) : Query<LeaderboardTopEntriesPrevOccurrenceQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter is handed this query itself rather than the separate values, and writes the
    // variables object from it.
    CollectorLeaderboardAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter as an object adapter, the form Apollo uses for composite JSON
   * objects.
   */
  public override fun adapter(): Adapter<Data> = LeaderboardTopEntriesPrevOccurrenceQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    val builder =
        CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
    builder.selections(LeaderboardTopEntriesPrevOccurrenceSelections.previousLeaderboardSelections())
    return builder.build()
  }

  public data class Data(
    public val ngpLeaderboard_previousOccurrence: NgpLeaderboard_previousOccurrence?,
  ) : Query.Data

  /**
   * onNGPLeaderboard is filled only when the returned __typename matches the inline fragment on
   * NGPLeaderboard. Otherwise it is null, while __typename still names the concrete type.
   */
  public data class NgpLeaderboard_previousOccurrence(
    public val __typename: String,
    public val onNGPLeaderboard: OnNGPLeaderboard?,
  )

  public data class OnNGPLeaderboard(
    public val name: String,
    public val topEntries: TopEntries?,
  )

  /**
   * leaderboardEntries holds the named fragment's fields, page info and edges with entry and
   * player, read from the same JSON object as __typename.
   */
  public data class TopEntries(
    public val __typename: String,
    public val leaderboardEntries: LeaderboardEntries,
  )

  public companion object {
    public val OPERATION_ID: String = "d0a424ad-37ba-40ab-83d7-e7721b21ff93"

    /**
     * The fragments the operation uses are appended after it. Each dollar sign is written as
     * ${'$'} so that Kotlin does not read it as a string template.
     */
    public val OPERATION_DOCUMENT: String =
        "query LeaderboardTopEntriesPrevOccurrence(${'$'}leaderboardName: ID!, ${'$'}maxEntries: Int!) { ngpLeaderboard_previousOccurrence(leaderboardName: ${'$'}leaderboardName) { __typename ... on NGPLeaderboard { name topEntries(first: ${'$'}maxEntries) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"

    public val OPERATION_NAME: String = "LeaderboardTopEntriesPrevOccurrence"
  }
}
