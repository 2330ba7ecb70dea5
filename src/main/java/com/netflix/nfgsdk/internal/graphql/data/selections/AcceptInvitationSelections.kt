/*
 * Describes, for Apollo's runtime, the response shape of the mutation field
 * ngpFriendship_acceptInvitation. The field takes its argument from the operation variable input
 * and returns a non-null result whose concrete type is read from __typename. Five inline fragments
 * then choose the fields for each outcome: senderId on success, and a nullable description on each
 * of the four error types. The private lists nest into __result, which nests into __root. They
 * must stay declared above __root, because Kotlin runs object property initializers from top to
 * bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.UserInput

object AcceptInvitationSelections {
  /**
   * Only the success branch carries an identifier. The field is nullable, so a successful response
   * may still lack a sender.
   */
  private val __senderId = listOf(
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLID.type
    ).build()
  )

  private val __invitationNotFound = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val __acceptInvitationError = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val __currentPlayerFriendshipLimit = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val __associatedPlayerFriendshipLimit = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is non-null and comes first so the parser can pick the matching fragment. A
   * fragment whose possibleTypes lacks the returned typename adds no fields. For example, an
   * NGPFriendship_InvitationNotFoundError response fills only __typename and description.
   */
  private val __result = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationSuccess",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationSuccess")
    ).selections(__senderId).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_InvitationNotFoundError",
      possibleTypes = listOf("NGPFriendship_InvitationNotFoundError")
    ).selections(__invitationNotFound).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AcceptInvitationError",
      possibleTypes = listOf("NGPFriendship_AcceptInvitationError")
    ).selections(__acceptInvitationError).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_CurrentPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")
    ).selections(__currentPlayerFriendshipLimit).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AssociatedPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")
    ).selections(__associatedPlayerFriendshipLimit).build()
  )

  @JvmStatic
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpFriendship_acceptInvitation",
      type = UserInput.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Mutation.inputArgument1)
          .value(CompiledVariable("input")).build())).selections(__result).build()
  )
}
