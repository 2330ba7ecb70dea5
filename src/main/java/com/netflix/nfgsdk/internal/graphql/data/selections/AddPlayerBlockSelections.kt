/*
 * Describes, as Apollo compiled selections, the response shape of the
 * ngpPlayerPrivacy_addPlayerBlock field: one success type and three error types, told apart by
 * __typename. Leaf lists come first and are wrapped bottom-up, so the per-type lists feed
 * blockResultSelections, which feeds rootSelections, which selections() returns. Object properties
 * initialize in declaration order, so a list must stay above any list that embeds it or it would
 * be read before it is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialGetPresenceEnd
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/**
 * Compiled selection set for the `ngpPlayerPrivacy_addPlayerBlock` field.
 */
object AddPlayerBlockSelections {
  private val blockedIdSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "blockedId", 
      type = GraphQLID.type
    ).build()
  )

  private val selfBlockDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * Identical to the self-block and not-found lists, so whichever error type arrives, the parsed
   * result exposes a nullable description under the same response key.
   */
  private val duplicateDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description", 
      type = GraphQLString.type
    ).build()
  )

  private val notFoundDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is non-null and is compared with each fragment's possibleTypes to pick a branch;
   * for example, NGPPlayerPrivacy_DuplicatePlayerBlockError matches only the third fragment, so
   * description is read and blockedId is not.
   */
  private val blockResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_AddPlayerBlockSuccess",
      possibleTypes = listOf("NGPPlayerPrivacy_AddPlayerBlockSuccess"),
    ).selections(blockedIdSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_SelfPlayerBlockError",
      possibleTypes = listOf("NGPPlayerPrivacy_SelfPlayerBlockError"),
    ).selections(selfBlockDescriptionSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_DuplicatePlayerBlockError",
      possibleTypes = listOf("NGPPlayerPrivacy_DuplicatePlayerBlockError"),
    ).selections(duplicateDescriptionSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError",
      possibleTypes = listOf("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError"),
    ).selections(notFoundDescriptionSelections)
    .build()
  )

  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayerPrivacy_addPlayerBlock", 
      type = SocialGetPresenceEnd.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.inputArgument1
      ).apply {
        // The value is bound by name to the operation variable input, so the operation must
        // declare a variable with exactly that name.
        value(CompiledVariable("input"))
      }.build()
    ))
    .selections(blockResultSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
