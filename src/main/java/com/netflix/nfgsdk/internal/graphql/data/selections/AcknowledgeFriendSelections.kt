/*
 * Describes, as an Apollo compiled selection tree, what the ngpSocial_acknowledgeFriend mutation
 * asks for and how its polymorphic result is read back. The private lists are built bottom-up:
 * leaf field lists first, then the typed fragments that hold them, then the root field that takes
 * the "input" variable. root() hands out that finished tree. Each nested list is declared before
 * the list that uses it, because object properties initialize in declaration order and a reference
 * to a later one would still be null. The result's __typename decides which fragments apply when
 * the response is parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessageSent
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewGameplayEvent

// Compiled selections of the ngpSocial_acknowledgeFriend field.
public object AcknowledgeFriendSelections {
  /**
   * Under a success result, readAt is read from each item of notifications. It is nullable, so an
   * item with no readAt still parses.
   */
  private val notificationsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "readAt",
      type = DateTime.type
    ).build()
  )

  private val currentPlayerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * notifications is a list that may itself be null while its items may not. ngpCurrentPlayer may
   * be null, and then its id is not read.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = WebViewGameplayEvent.type.notNull().list()
    ).selections(
      selections = notificationsSelections
    ).build(),
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = NGPCurrentPlayer.type
    ).selections(
      selections = currentPlayerSelections
    ).build()
  )

  private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "developerMessage",
      type = GraphQLString.type
    ).build()
  )

  private val errorOutcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "developerMessage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename comes first and is non-null because it picks the fragments. A success typename
   * applies only the success fragment. NGPSocial_AcknowledgeNotificationError matches both the
   * error fragment and the ErrorOutcome fragment, so developerMessage is requested twice and
   * merges into one field. The other ErrorOutcome types get only that fragment.
   */
  private val acknowledgeFriendSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
      possibleTypes = listOf("NGPSocial_AcknowledgeNotificationSuccess")
    ).selections(
      selections = successSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationError",
      possibleTypes = listOf("NGPSocial_AcknowledgeNotificationError")
    ).selections(
      selections = errorSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_ErrorOutcome",
      possibleTypes = listOf("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError",
          "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError",
          "NGPSocial_WithdrawInvitationError")
    ).selections(
      selections = errorOutcomeSelections
    ).build()
  )

  /**
   * The mutation's single argument is bound to the "input" variable, so the operation must supply
   * it. The field itself is declared non-null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSocial_acknowledgeFriend",
      type = BridgeMessageSent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.inputArgument1
      ).value(CompiledVariable("input"))
      .build()
    )).selections(
      selections = acknowledgeFriendSelections
    ).build()
  )

  public fun root(): List<CompiledSelection> = rootSelections
}
