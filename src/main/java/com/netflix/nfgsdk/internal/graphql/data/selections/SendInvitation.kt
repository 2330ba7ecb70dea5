/*
 * Compiled selection tree for ngpFriendship_sendInvitation: one argument from the input variable,
 * a non-null result, and six type-conditioned fragments beside __typename. The success fragment
 * reads receiverId, and the five error fragments each read description from their own list. Child
 * lists sit above sendInvitationSelections, which sits above the root field. Object properties
 * initialize in source order, so a list referenced before its own line would still be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent

/** Compiled selections of the ngpFriendship_sendInvitation field. */
object SendInvitation {

  /**
   * receiverId is the only field the success branch reads, and it is nullable.
   */
  private val successSelections = listOf(
    CompiledField.Builder(
      name = "receiverId",
      type = GraphQLID.type
    )
      .build()
  )
  /**
   * The five description lists are identical but distinct, so one error type can gain fields
   * without touching the others.
   */
  private val duplicateSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
      .build()
  )
  private val alreadyExistsSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
      .build()
  )
  private val sendErrorSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
      .build()
  )
  private val currentLimitSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
      .build()
  )
  private val associatedLimitSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
      .build()
  )
  /**
   * __typename selects the branch. For example, NGPFriendship_CurrentPlayerFriendshipLimitError
   * reads description from currentLimitSelections, while a typename that none of the six
   * conditions names yields only __typename. Each fragment's possibleTypes holds just its own
   * type, so no fragment matches more than one result type.
   */
  private val sendInvitationSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_SendInvitationSuccess",
      possibleTypes = listOf("NGPFriendship_SendInvitationSuccess")
    )
      .selections(successSelections)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_DuplicateInvitationError",
      possibleTypes = listOf("NGPFriendship_DuplicateInvitationError")
    )
      .selections(duplicateSelections)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_FriendshipAlreadyExistsError",
      possibleTypes = listOf("NGPFriendship_FriendshipAlreadyExistsError")
    )
      .selections(alreadyExistsSelections)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_SendInvitationError",
      possibleTypes = listOf("NGPFriendship_SendInvitationError")
    )
      .selections(sendErrorSelections)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_CurrentPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")
    )
      .selections(currentLimitSelections)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_AssociatedPlayerFriendshipLimitError",
      possibleTypes = listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")
    )
      .selections(associatedLimitSelections)
      .build()
  )
  /**
   * The argument definition is Mutation.inputArgument1, the same one RemoveFriend uses, bound here
   * to the input variable.
   */
  private val ngpFriendshipSendInvitationSelections = listOf(
    CompiledField.Builder(
      name = "ngpFriendship_sendInvitation",
      type = DiscreteEvent.type.notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Mutation.inputArgument1).value(
            CompiledVariable(
              "input"
            )
          )
            .build()
        )
      )
      .selections(sendInvitationSelections)
      .build()
  )

  @JvmStatic
  val selections: kotlin.collections.List<com.apollographql.apollo.api.CompiledSelection>
    get() = ngpFriendshipSendInvitationSelections
}
