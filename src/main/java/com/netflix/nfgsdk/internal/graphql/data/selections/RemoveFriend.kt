/*
 * Compiled selection tree for ngpFriendship_removeFriend, a non-null result whose concrete type is
 * matched against three fragments: a success that reads playerId and two errors that each read
 * description. __typename is selected beside the fragments so the returned type can be matched to
 * one of them. Each fragment list is declared before removeFriendSelections, which needs them
 * already initialized.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RemoveFriendOutcome

/** Compiled selections of the ngpFriendship_removeFriend field. */
object RemoveFriend {

  /**
   * Only the success branch carries playerId, and it is nullable even there.
   */
  private val removeSuccessSelections = listOf(
    CompiledField.Builder(
      name = "playerId",
      type = GraphQLID.type
    )
      .build()
  )
  private val notFoundSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
      .build()
  )
  /**
   * Same content as notFoundSelections but a separate list, so changing one error's fields leaves
   * the other untouched.
   */
  private val removeFriendErrorSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
      .build()
  )
  /**
   * For example, a __typename of NGPFriendship_FriendshipNotFoundError reads description, while a
   * typename that matches none of the three fragments yields __typename alone.
   */
  private val removeFriendSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RemoveFriendSuccess",
      possibleTypes = listOf("NGPFriendship_RemoveFriendSuccess")
    )
      .selections(removeSuccessSelections)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_FriendshipNotFoundError",
      possibleTypes = listOf("NGPFriendship_FriendshipNotFoundError")
    )
      .selections(notFoundSelections)
      .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RemoveFriendError",
      possibleTypes = listOf("NGPFriendship_RemoveFriendError")
    )
      .selections(removeFriendErrorSelections)
      .build()
  )
  private val ngpFriendshipRemoveFriendSelections = listOf(
    CompiledField.Builder(
      name = "ngpFriendship_removeFriend",
      type = RemoveFriendOutcome.type.notNull()
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(
            Mutation.inputArgument1
          ).value(CompiledVariable("input"))
            .build()
        )
      )
      .selections(removeFriendSelections)
      .build()
  )

  @JvmStatic
  val selections: kotlin.collections.List<com.apollographql.apollo.api.CompiledSelection>
    get() = ngpFriendshipRemoveFriendSelections
}
