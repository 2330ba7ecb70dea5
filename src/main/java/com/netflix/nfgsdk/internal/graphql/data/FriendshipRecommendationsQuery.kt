/*
 * Defines an Apollo GraphQL query that fetches the current player's friendship recommendations,
 * each pairing a recommendation reason with a recommended player. Apollo calls id, document and
 * name to identify and send the operation, serializeVariables to write its variables, and adapter
 * to parse the JSON response into the nested Data classes. rootField supplies the compiled
 * selection tree for the root. The response classes mirror the nesting of OPERATION_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.adapter.RecommendationAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.FriendshipRecommendationsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext

class FriendshipRecommendationsQuery : Query<FriendshipRecommendationsQuery.Data> {
  /**
   * Because the query carries no variables, every instance equals every other instance of this
   * class, and hashCode keys on the class so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // This query has no variables to write.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * Parses the response through RecommendationAdapters.CurrentPlayerAdapter, wrapped by obj() into
   * an object adapter that yields Data in the shape declared below.
   */
  override fun adapter(): Adapter<Data> = RecommendationAdapters.CurrentPlayerAdapter.obj()

  override fun rootField(): CompiledField {
    // The root is a field named data on the schema's Query type, and its only selection is
    // ngpCurrentPlayer.
    val builder = CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type)
    return builder.selections(FriendshipRecommendationsSelections.ngpCurrentPlayer).build()
  }

  /**
   * ngpCurrentPlayer is nullable, so callers must handle a response that carries no current
   * player.
   */
  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data

  data class NgpCurrentPlayer(
    val __typename: kotlin.String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  )

  data class OnNGPCurrentPlayer(
    val id: kotlin.String,
    val friendshipRecommendations: kotlin.collections.List<FriendshipRecommendation>
  )

  data class FriendshipRecommendation(
    val recommendationReason: RemovedContext,
    val player: Player
  )

  /**
   * Each of the four fragment properties matches one fragment spread on player in
   * OPERATION_DOCUMENT: playerFields, presenceFields, socialEvidenceFields and blockFields.
   */
  data class Player(
    val __typename: kotlin.String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields
  )

  companion object {
    const val OPERATION_ID: String = "cc1b253c-0c0a-439d-9c12-0a74e50a992c"

    /**
     * The query body is followed by the definition of every fragment it spreads, so the string
     * forms one self-contained document.
     */
    const val OPERATION_DOCUMENT: String =
        "query NgpFriendshipRecommendedFriends { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipRecommendations { recommendationReason player { __typename ...playerFields ...presenceFields ...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  fragment blockFields on NGPPlayer { block { status createdAt } }"

    const val OPERATION_NAME: String = "NgpFriendshipRecommendedFriends"

    /**
     * Returns the same text as document().
     */
    fun queryText(): String = OPERATION_DOCUMENT
  }
}
