/*
 * Describes the ngpFriendship_rejectInvitation mutation as an Apollo compiled selection tree. The
 * root field binds the "input" variable, and its non-null result is one of three types, told apart
 * by __typename. Lists are declared leaf-first because object properties initialize in order.
 * root() returns the outermost list, here named rejectInvitation.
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
import com.netflix.nfgsdk.internal.graphql.data.type.ReverseDelta

// Compiled selections of the ngpFriendship_rejectInvitation field.
public object RejectInvitationSelections {
  /**
   * On success only the nullable senderId is read.
   */
  private val successSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "senderId",
      type = GraphQLID.type
    ).build()
  )

  private val notFoundErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val errorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is non-null and read first so the parser can pick the fragment. A success reads
   * senderId, while NGPFriendship_InvitationNotFoundError and NGPFriendship_RejectInvitationError
   * each read description through separate but equal lists. Any other type reads only __typename.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RejectInvitationSuccess",
      possibleTypes = listOf("NGPFriendship_RejectInvitationSuccess")
    ).selections(
      selections = successSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_InvitationNotFoundError",
      possibleTypes = listOf("NGPFriendship_InvitationNotFoundError")
    ).selections(
      selections = notFoundErrorSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPFriendship_RejectInvitationError",
      possibleTypes = listOf("NGPFriendship_RejectInvitationError")
    ).selections(
      selections = errorSelections
    ).build()
  )

  /**
   * The operation must supply the input variable. The field is declared non-null, so every reply
   * is expected to carry a result object.
   */
  private val rejectInvitation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpFriendship_rejectInvitation",
      type = ReverseDelta.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.inputArgument1
      ).value(CompiledVariable("input"))
      .build()
    )).selections(
      selections = resultSelections
    ).build()
  )

  public fun root(): List<CompiledSelection> = rejectInvitation
}
