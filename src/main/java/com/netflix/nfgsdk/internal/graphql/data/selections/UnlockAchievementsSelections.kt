/*
 * Describes, as Apollo compiled selections, which fields are read from the response of the
 * achievement-unlock mutation. The lists nest from the inside out: three per-type field lists feed
 * ngpAchievement_unlock, which becomes the selection set of the one root field that root()
 * returns. Each list is built from lists declared above it, so their declaration order must be
 * kept.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEvent
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections of UnlockAchievementsMutation, field for field as in its document.
 */
object UnlockAchievementsSelections {
  /**
   * Read when an element's __typename is NGPAchievement_UnlockSuccess; all three fields are
   * non-null, and unlockedAt uses the DateTime scalar, which is read as kotlin.Any.
   */
  private val onNGPAchievement_UnlockSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "idempotentKey", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "unlockedAt", type = DateTime.type.notNull()).build()
  )

  /**
   * message has no notNull(), so it may be null, while achievementName may not.
   */
  private val onNGPAchievement_UnknownAchievementError: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "message", type = GraphQLString.type).build()
  )

  private val onNGPAchievement_ArchivedAchievementError: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "message", type = GraphQLString.type).build()
  )

  /**
   * __typename comes first so each element can be matched against the fragments' possibleTypes; an
   * element typed NGPAchievement_UnlockSuccess reads only the success fields, and a typename
   * listed in none of the three reads only __typename.
   */
  private val ngpAchievement_unlock: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPAchievement_UnlockSuccess",
        possibleTypes = listOf("NGPAchievement_UnlockSuccess"))
        .selections(onNGPAchievement_UnlockSuccess).build(),
    CompiledFragment.Builder(typeCondition = "NGPAchievement_UnknownAchievementError",
        possibleTypes = listOf("NGPAchievement_UnknownAchievementError"))
        .selections(onNGPAchievement_UnknownAchievementError).build(),
    CompiledFragment.Builder(typeCondition = "NGPAchievement_ArchivedAchievementError",
        possibleTypes = listOf("NGPAchievement_ArchivedAchievementError"))
        .selections(onNGPAchievement_ArchivedAchievementError).build()
  )

  /**
   * notNull().list().notNull() makes a non-null list of non-null elements; the argument named
   * input takes the operation variable input.
   */
  private val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpAchievement_unlock",
        type = TimingEvent.type.notNull().list().notNull())
        .arguments(listOf(CompiledArgument.Builder(Mutation.inputArgument1)
            .value(CompiledVariable("input")).build()))
        .selections(ngpAchievement_unlock).build()
  )

  fun root(): List<CompiledSelection> = __root
}
