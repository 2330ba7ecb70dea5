/*
 * Declares the Apollo compiled selections for the ngpPlayerPrivacy_removePlayerBlock mutation
 * field, which takes its whole input from the input variable. The result is non-null and resolves
 * by __typename either to a success carrying unblockedId or to a not-found error carrying
 * description. Lists are declared before the lists that use them, since object initialization runs
 * top to bottom.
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
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationBaseEvent

object RemovePlayerBlockSelections {
  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val unblockedIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unblockedId",
      type = GraphQLID.type
    ).build()
  )

  /**
   * For the success typename only unblockedId is read, and for
   * NGPPlayerPrivacy_PlayerBlockNotFoundError only description. Any other typename yields
   * __typename alone. Both inner fields are nullable, so callers must handle null even when the
   * type matches.
   */
  private val blockResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_RemovePlayerBlockSuccess",
      possibleTypes = listOf(
        "NGPPlayerPrivacy_RemovePlayerBlockSuccess"
      )
    ).selections(
      selections = unblockedIdSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_PlayerBlockNotFoundError",
      possibleTypes = listOf(
        "NGPPlayerPrivacy_PlayerBlockNotFoundError"
      )
    ).selections(
      selections = descriptionSelections
    ).build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayerPrivacy_removePlayerBlock",
      type = SocialNotificationBaseEvent.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          Mutation.inputArgument1
        ).value(
          value = CompiledVariable("input")
        ).build()
      )
    ).selections(
      selections = blockResultSelections
    ).build()
  )

  public val selections: List<CompiledSelection> = rootSelections
}
