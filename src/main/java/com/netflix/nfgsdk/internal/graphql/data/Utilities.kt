/*
 * Defines a variable-free GraphQL query, named NgpFriendshipInvitationsReceived, that fetches the
 * friendship invitations received by the current player. Each sender is described through four
 * reused fragments: player, presence, social evidence and block fields.
 * UtilitiesAdapters.CurrentPlayerAdapter parses the response into the nested Data classes.
 * rootField supplies the compiled selections for the ngpCurrentPlayer field. Since instances carry
 * no state, every Utilities object is interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UtilitiesAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.PresenceFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields
import com.netflix.nfgsdk.internal.graphql.data.selections.FriendshipReceivedInvitationsSelections

/**
 * Query for the friendship invitations received by the current player.
 */
class Utilities : Query<Utilities.Data> {
  /**
   * Instances hold no fields, so any two objects of exactly this class are equal, and subclasses
   * are not.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  /**
   * Hashing the class keeps all equal instances on one hash value, consistent with equals.
   */
  override fun hashCode() = this::class.hashCode()

  override fun id(): String = "d94192ee-594b-49f1-a35f-97cc748d592e"

  override fun document(): String = operationDocument

  override fun name(): String = "NgpFriendshipInvitationsReceived"

  /**
   * Left empty because the query declares no variables, so nothing needs to be written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = UtilitiesAdapters.CurrentPlayerAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(FriendshipReceivedInvitationsSelections.ngpCurrentPlayer).build()

  /**
   * ngpCurrentPlayer is nullable, so the response may carry no current player.
   */
  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data

  /**
   * onNGPCurrentPlayer is non-null here, unlike the nullable fragment fields in the enforcement
   * mutation.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  )

  data class OnNGPCurrentPlayer(
    /**
     * The player's ID
     */
    val id: String,
    /**
     * The player's received friendship invitations
     */
    val friendshipReceivedInvitations: List<FriendshipReceivedInvitation>
  )

  /**
   * createdAt and readAt are typed Any, so callers must cast them, and only readAt may be null.
   */
  data class FriendshipReceivedInvitation(
    val createdAt: Any,
    val readAt: Any?,
    val sender: Sender
  )

  /**
   * Each fragment field matches one fragment spread on sender in operationDocument.
   */
  data class Sender(
    val __typename: String,
    val playerFields: PlayerFields,
    val presenceFields: PresenceFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields
  )

  companion object {
    /**
     * Concatenates the query and its four fragment definitions into one document, and profileIcon
     * is requested at size SQUARE_320 with a success or error branch.
     */
    val operationDocument: String
      get() = "query NgpFriendshipInvitationsReceived { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id " +
    "friendshipReceivedInvitations { createdAt readAt sender { __typename ...playerFields ...presenceFields " +
    "...socialEvidenceFields ...blockFields } } } } }  fragment playerFields on NGPPlayer { id publicIdentity " +
    "{ handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on " +
    "NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }  " +
    "fragment presenceFields on NGPPlayer { presence { status app { game { gameId title } } activeAt } }  " +
    "fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }  " +
    "fragment blockFields on NGPPlayer { block { status createdAt } }"
  }
}
