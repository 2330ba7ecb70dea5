/*
 * Describes the mutation ngpPlayerPrivacy_updatePrivacySetting, which takes the input variable and
 * returns a non-null AchievementError result whose concrete type is read from __typename. One
 * inline fragment reads the non-null setting id on success, and the other reads a nullable
 * description on error. Any other typename yields only __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

object UpdatePrivacySettingSelections {
  private val __setting = listOf(
    CompiledField.Builder(
      name = "setting",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val __description = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * In both fragments possibleTypes equals typeCondition, so each matches exactly one concrete
   * type. For example, a response typed NGPPlayerPrivacy_UpdatePrivacySettingError yields only
   * __typename and description.
   */
  private val __result = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingSuccess",
      possibleTypes = listOf("NGPPlayerPrivacy_UpdatePrivacySettingSuccess")
    ).selections(__setting).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_UpdatePrivacySettingError",
      possibleTypes = listOf("NGPPlayerPrivacy_UpdatePrivacySettingError")
    ).selections(__description).build()
  )

  @JvmStatic
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayerPrivacy_updatePrivacySetting",
      type = AchievementError.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Mutation.inputArgument1)
          .value(CompiledVariable("input")).build())).selections(__result).build()
  )
}
