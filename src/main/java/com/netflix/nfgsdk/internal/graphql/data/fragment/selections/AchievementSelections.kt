/*
 * Builds the selection tree for one achievement: a non-null ID called name, a nullable definition
 * object and a non-null status object. Each nested object selects __typename first and then a
 * type-conditioned fragment, so the concrete type in the response decides whether the fragment's
 * fields apply. Definition fields come from AchievementFields and status fields from
 * AchievementStateSelections. Each private list is declared above the public list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings

object AchievementSelections {
  private val definitionFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type =
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPAchievement_Definition",
        possibleTypes = listOf("NGPAchievement_Definition")
      ).selections(
        selections = AchievementFields.fields
      ).build(),
  )

  /**
   * The condition names NGPAchievement_Status, while possibleTypes lists the concrete typenames
   * NGPAchievement_Unlocked and NGPAchievement_Locked that the fragment matches; any other
   * __typename leaves only __typename selected.
   */
  private val statusFragment: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "__typename", type =
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPAchievement_Status",
        possibleTypes = listOf("NGPAchievement_Unlocked", "NGPAchievement_Locked")
      ).selections(
        selections = AchievementStateSelections.fields
      ).build(),
  )

  /**
   * Definition is nullable but status is wrapped in notNull, so only the definition branch may be
   * missing from a parsed achievement.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "name", type =
          GraphQLID.type.notNull()).build(),
      CompiledField.Builder(name = "definition", type =
          ProfileSettings.type).selections(
          selections = definitionFragment
        ).build(),
      CompiledField.Builder(name = "status", type =
          AchievementStatus.type.notNull()).selections(
          selections = statusFragment
        ).build()
  )
}
