/*
 * Describes a GraphQL query that fetches social details for a list of player ids, giving the
 * Apollo runtime the operation text, id, name, a variables serializer and a response adapter.
 * Apollo calls serializeVariables to write userIds into the request, then parses the reply through
 * adapter() into Data. Each entry in the reply carries __typename next to three nullable branches,
 * one for a found player and two for error kinds.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.operations.NgpPlayersSocialQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.operations.NgpPlayersSocialQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields

data class NgpPlayersSocialQuery(
  val userIds: List<String>,
) : Query<NgpPlayersSocialQuery.Data> {
  /**
   * Fixed operation id; Apollo can send it in place of the full document when the server knows it.
   */
  override fun id(): String = "a04eb32f-9633-4c7d-8d34-00d9aaf95c55"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpPlayersSocial"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // withDefaultValues is not passed on, so it has no effect on the written variables.
    NgpPlayersSocialQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the generated adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpPlayersSocialQuery_ResponseAdapter.Data.obj()

  /**
   * Root field "data" typed as the schema Query type, with the ngpPlayers selections; Apollo's
   * normalized cache walks these to store results.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(CpuMetricsCollectorInitializer.ngpPlayers)
      .build()

  /**
   * Both the list and each entry are nullable, so callers must handle a missing list and null
   * slots.
   */
  data class Data(
    val ngpPlayers: List<NgpPlayer?>?,
  ) : Query.Data

  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
  )

  /**
   * Holds the five fragments spread in the document, none of them nullable.
   */
  data class OnNGPPlayer(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields,
  )

  /**
   * playerId tells the caller which requested id failed.
   */
  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
  )

  data class LocalizedDescription(
    val value: String?,
  )

  data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?,
  )

  /**
   * Same shape as LocalizedDescription but a separate type, since each inline fragment gets its
   * own class.
   */
  data class LocalizedDescription1(
    val value: String?,
  )

  companion object {
    /**
     * The fragment definitions after the query must match every fragment name spread above it.
     * profileIcon always asks for SQUARE_320.
     */
    val OPERATION_DOCUMENT: String
      get() = "query NgpPlayersSocial(${'$'}userIds: [ID!]!) { ngpPlayers(playerIds: ${'$'}userIds) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
