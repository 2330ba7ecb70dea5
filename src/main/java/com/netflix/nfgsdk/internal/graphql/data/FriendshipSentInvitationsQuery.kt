/*
 * Describes a GraphQL query with no variables that fetches the current player's sent friend
 * invitations, each with a creation time and the receiver's player fields. Apollo takes the
 * operation id, document text and name from the companion constants and serializes no variables.
 * It decodes the response through the response adapter into the nested Data classes. rootField
 * supplies the root selection tree, shared with NgpCurrentPlayerSelections, which describes the
 * fields the response holds.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.FriendshipSentInvitationsQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpCurrentPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields

class FriendshipSentInvitationsQuery(
) : Query<FriendshipSentInvitationsQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Empty because the operation declares no variables, so the request carries none whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = FriendshipSentInvitationsQuery_ResponseAdapter.CurrentPlayerAdapter.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
      ).selections(
        NgpCurrentPlayerSelections.selections()
      ).build()

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) : Query.Data

  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer
  )

  data class OnNGPCurrentPlayer(
    val id: String,
    val friendshipSentInvitations: List<FriendshipSentInvitation>
  )

  data class FriendshipSentInvitation(
    val createdAt: Any,
    val receiver: Receiver
  )

  data class Receiver(
    val __typename: String,
    val playerFields: PlayerFields
  )

  /**
   * With no properties to compare, any two instances are equal, and hashCode uses the class hash
   * so that equal instances share a hash code.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)

  override fun hashCode(): Int = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "491d7026-b6bf-4918-9e0c-bc76544691b3"

    /**
     * Two string pieces are joined: the query, then the playerFields fragment it spreads, which
     * requests the handle and either a SQUARE_320 profile icon URL or an unavailability message.
     */
    const val OPERATION_DOCUMENT: String =
        "query NgpFriendshipInvitationsSent { ngpCurrentPlayer { __typename ... on NGPCurrentPlayer { id friendshipSentInvitations { createdAt receiver { __typename ...playerFields } } } } } " +
            " fragment playerFields on NGPPlayer { id publicIdentity { handle { fullHandle } } profileIcon(input: { size: SQUARE_320 } ) { __typename ... on NGPPlayer_ProfileIcon { url } ... on NGPPlayer_ProfileIconUnavailableError { message } } }"

    const val OPERATION_NAME: String = "NgpFriendshipInvitationsSent"
  }
}
