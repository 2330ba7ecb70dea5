/*
 * Gives the compiled response shape of the guest-claim mutation. The input variable goes to the
 * field's argument, and __typename picks which of five outcome fragments applies. Every fragment
 * reads the same message list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventEnd
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selection set of the NgpPlayerClaimGuest mutation, as its document selects it: each of
 * the five outcome types selects only its message.
 */
object PlayerTransferClaimSelections {
  private val messageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "message", type = GraphQLString.type.notNull()).build()
  )

  /**
   * Each name is both the type condition and the only possible type of one fragment, so adding a
   * name here adds a branch.
   */
  private val outcomeTypes: List<String> = listOf(
    "NGPPlayer_ClaimGuestSuccess",
    "NGPPlayer_GuestPlayerNotFound",
    "NGPPlayer_GuestPlayerIsRegisteredMember",
    "NGPPlayer_CurrentPlayerIsAGuestError",
    "NGPPlayer_ClaimGuestError"
  )

  /**
   * __typename goes first, then one fragment per name in list order, giving 1 + 5 = 6 selections.
   */
  private val outcomeSelections: List<CompiledSelection> =
    listOf<CompiledSelection>(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build()) +
      outcomeTypes.map {
        // All fragments share the one messageSelections instance.
        CompiledFragment.Builder(typeCondition = it, possibleTypes = listOf(it)).selections(messageSelections).build()
      }

  /**
   * The field name is the lower-case "ngpplayer_claimGuest" and must match the schema as spelled.
   * The root type is nullable.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpplayer_claimGuest", type = AchievementEventEnd.type)
      .arguments(listOf(CompiledArgument.Builder(Mutation.inputArgument1).value(CompiledVariable("input")).build()))
      .selections(outcomeSelections).build()
  )
}
