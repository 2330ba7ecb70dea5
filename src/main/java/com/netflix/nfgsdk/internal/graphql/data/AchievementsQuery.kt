/*
 * Describes the Apollo GraphQL query that fetches the achievement list. Apollo parses the response
 * through AchievementAdapters into Data. rootField ties the top-level data object to the
 * ngpAchievements selections. The document text, operation name and id are constants in the
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AchievementAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement as AchievementFragment
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpAchievementsSelections

/**
 * Lists the current profile's achievements of the game, each read through the achievement
 * fragment. It has no variables.
 */
class AchievementsQuery : Query<AchievementsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = AchievementAdapters.AchievementsFieldAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.netflix.nfgsdk.internal.graphql.data.type.Query.type
  ).selections(
    selections = NgpAchievementsSelections.ngpAchievements
  ).build()

  /**
   * With no fields, any two instances describe the same request. Every AchievementsQuery is
   * therefore equal, and all share the name's hash code, which keeps equals and hashCode
   * consistent.
   */
  override fun equals(other: Any?): Boolean = other is AchievementsQuery

  override fun hashCode(): Int = OPERATION_NAME.hashCode()

  /**
   * achievements holds the response field ngpAchievements, in server order.
   */
  data class Data(
    val achievements: List<Achievement>
  ) : Query.Data

  data class Achievement(
    val typename: String,
    val fragment: AchievementFragment
  )

  companion object {
    /**
     * Written by hand: no persisted id exists, so the request carries this document and name.
     */
    const val OPERATION_ID: String = "Achievements"

    /**
     * The achievement fragment pulls in the definition and status fragments. By __typename, status
     * resolves to unlockedAt and markedReadAt for an unlocked achievement, or to isHidden for a
     * locked one.
     */
    const val OPERATION_DOCUMENT: String =
        "query Achievements { ngpAchievements { __typename ...achievement } } " +
        " fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt lockedSortOrder } " +
        " fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } } " +
        " fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"

    /**
     * This is the same text as OPERATION_ID, so id() and name() return the same string.
     */
    const val OPERATION_NAME: String = "Achievements"
  }
}
