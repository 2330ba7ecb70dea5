/*
 * Defines an Apollo GraphQL query that fetches a player by a handle input and receives one of
 * three result shapes: a found player or one of two error types. Variables are written by the
 * variables adapter, and the response is read by the response adapter into the nested data
 * classes. `rootField` builds its selection tree from `CpuMetricsCollector.ngpPlayer`. The
 * companion object supplies the id, document text and name that the `Query` overrides return.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerByHandleQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.FriendshipFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerInput

/**
 * Looks up an NGP player by handle.
 * @param handle input identifying the player.
 */
data class NgpPlayerByHandleQuery(
  val handle: NGPPlayerInput,
) : Query<NgpPlayerByHandleQuery.Data> {
  /**
   * Root of the response; `ngpPlayer` is nullable so a null field in the response can be
   * represented.
   */
  data class Data(
    val ngpPlayer: NgpPlayer?,
  ) : Query.Data
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withKeys: Boolean,
  ) {
    // `withKeys` is not passed on; the adapter reads the variables from this query instance, whose
    // only one is `handle`.
    NgpPlayerByHandleQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * `obj()` wraps the generated adapter so it reads and writes the enclosing JSON object around
   * the fields.
   */
  override fun adapter(): Adapter<Data> = NgpPlayerByHandleQueryResponseAdapter.Data.obj()
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
    )
    // The compiled selections are taken from `CpuMetricsCollector.ngpPlayer` rather than built
    // here, so changes to `OPERATION_DOCUMENT` may need matching changes there.
    return builder.selections(CpuMetricsCollector.ngpPlayer).build()
  }

  /**
   * Equality and `hashCode` both depend only on `handle`, so queries that are equal always hash
   * alike.
   */
  override fun equals(other: Any?): Boolean = this === other || other is NgpPlayerByHandleQuery
    && handle == other.handle

  override fun hashCode(): Int = handle.hashCode()

  /**
   * Mirrors the document's selection: `__typename` names the concrete type, and each `on*` field
   * corresponds to one of the three inline fragments.
   */
  data class NgpPlayer(
    val __typename: String,
    val onNGPPlayer: OnNGPPlayer?,
    val onNGPPlayerNotFoundError: OnNGPPlayerNotFoundError?,
    val onNGPPlayerLookupError: OnNGPPlayerLookupError?,
  )

  /**
   * Holds the five fragments that the `NGPPlayer` branch spreads in the document.
   */
  data class OnNGPPlayer(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields,
  )

  data class OnNGPPlayerNotFoundError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription?,
  )

  data class OnNGPPlayerLookupError(
    val __typename: String,
    val playerId: String,
    val localizedDescription: LocalizedDescription1?,
  )

  data class LocalizedDescription(
    val value: String?,
  )

  /**
   * Identical in shape to `LocalizedDescription`, but kept separate because each error branch
   * selects its own `localizedDescription`.
   */
  data class LocalizedDescription1(
    val value: String?,
  )

  companion object {
    const val OPERATION_ID: String = "4ea6d487-d06d-4ddf-872b-620f738595e7"
    // `${'$'}` emits a literal dollar sign, so the text reads `$handle` instead of starting a
    // Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() = "query NgpPlayerByHandle(${'$'}handle: NGPPlayerInput!) { ngpPlayer(input: ${'$'}handle) { __typename ... on NGPPlayer { __typename ...playerFields ...presenceFields ...friendshipFields ...socialEvidenceFields ...blockFields } ... on NGPPlayerNotFoundError { __typename playerId localizedDescription { value } } ... on NGPPlayerLookupError { __typename playerId localizedDescription { value } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment friendshipFields on NGPPlayer { friendship { status } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"
    // Matches the operation name declared in `OPERATION_DOCUMENT`.
    const val OPERATION_NAME: String = "NgpPlayerByHandle"
  }
}
