/*
 * Describes, as a fixed tree of Apollo compiled selections, what the
 * ngpSocial_acknowledgeInvitation mutation requests and how its reply is read. Leaf lists nest
 * into parent fields and fragments until root holds the single top-level field. That field's one
 * argument is bound to the operation variable "input". The outcome is polymorphic: __typename is
 * read first, and each fragment's possibleTypes decides which branch applies. Object properties
 * initialize in declaration order, so a list must be declared above any list that nests it.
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
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewGameplayEvent

/**
 * Compiled selections for the ngpSocial_acknowledgeInvitation field.
 */
object AcknowledgeInvitation {
  private val notificationSelections: List<CompiledSelection> = listOf(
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
   * The notifications list itself may be null, but each element in it is non-null and carries only
   * a nullable readAt; ngpCurrentPlayer is nullable and yields just its non-null id.
   */
  private val acknowledgeNotificationSuccessSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = WebViewGameplayEvent.type.notNull().list()
    ).selections(notificationSelections).build(),
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = NGPCurrentPlayer.type
    ).selections(currentPlayerSelections).build()
  )

  private val acknowledgeNotificationErrorSelections: List<CompiledSelection> = listOf(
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
   * A typename of NGPSocial_AcknowledgeNotificationError matches both the second and third
   * fragments, so both apply and both ask for the same developerMessage field. Any other listed
   * error type, e.g. NGPSocial_SendInvitationError, gets only the third fragment.
   */
  private val outcomeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
      possibleTypes = listOf("NGPSocial_AcknowledgeNotificationSuccess")
    ).selections(acknowledgeNotificationSuccessSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationError",
      possibleTypes = listOf("NGPSocial_AcknowledgeNotificationError")
    ).selections(acknowledgeNotificationErrorSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_ErrorOutcome",
      possibleTypes = listOf("NGPSocial_AcceptInvitationError", "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError", "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError", "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError", "NGPSocial_RemovePlayerBlockError",
          "NGPSocial_SendInvitationError", "NGPSocial_UpdatePrivacySettingsError",
          "NGPSocial_WithdrawInvitationError")
    ).selections(errorOutcomeSelections).build()
  )

  /**
   * The argument value is a CompiledVariable, not a literal, so the input object arrives per
   * execution under the variable name "input"; renaming it here means renaming it wherever the
   * variables are supplied.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSocial_acknowledgeInvitation",
      type = BridgeMessageSent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.inputArgument1)
        .value(CompiledVariable(
          name = "input"
        )).build()
    )).selections(outcomeSelections).build()
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = root
}
