/*
 * Describes the response of the mutation that marks achievements as read: a non-null list of
 * non-null outcomes. Each element is read by __typename as a success or as one of two errors. The
 * input variable goes whole to the field's one argument. Inner lists are declared before the lists
 * that use them, since object properties initialize top to bottom.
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
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

/**
 * Compiled selections of MarkAchievementsAsReadMutation, field for field as in its document.
 */
object MarkAchievementsAsReadSelections {
  /**
   * All three fields are non-null, and readAt is typed by DateTime.type.
   */
  private val onNGPAchievement_MarkAsReadSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "idempotentKey", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "readAt", type = DateTime.type.notNull()).build()
  )

  /**
   * message is nullable here, so an error may come without text while achievementName is still
   * required.
   */
  private val onNGPAchievement_UnknownAchievementError: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "message", type = GraphQLString.type).build()
  )

  /**
   * Has the same fields as the unknown-achievement branch but is kept as a separate list.
   */
  private val onNGPAchievement_AchievementLockedError: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "achievementName", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "message", type = GraphQLString.type).build()
  )

  /**
   * For each list element, __typename selects at most one of the three fragments; an element of
   * any other type yields only __typename.
   */
  private val ngpAchievement_unlockedMarkAsRead: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "NGPAchievement_MarkAsReadSuccess",
        possibleTypes = listOf("NGPAchievement_MarkAsReadSuccess"))
        .selections(onNGPAchievement_MarkAsReadSuccess).build(),
    CompiledFragment.Builder(typeCondition = "NGPAchievement_UnknownAchievementError",
        possibleTypes = listOf("NGPAchievement_UnknownAchievementError"))
        .selections(onNGPAchievement_UnknownAchievementError).build(),
    CompiledFragment.Builder(typeCondition = "NGPAchievement_AchievementLockedError",
        possibleTypes = listOf("NGPAchievement_AchievementLockedError"))
        .selections(onNGPAchievement_AchievementLockedError).build()
  )

  /**
   * Read the type from the outside in: a non-null list of non-null items. For example, a response
   * of two elements, one success and one locked error, parses each through its own fragment. An
   * empty list is allowed; a null element is not.
   */
  private val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "ngpAchievement_unlockedMarkAsRead",
        type = NGPAchievement_MarkAsReadOutcome.type.notNull().list().notNull())
        .arguments(listOf(CompiledArgument.Builder(Mutation.inputArgument2)
            .value(CompiledVariable("input")).build()))
        .selections(ngpAchievement_unlockedMarkAsRead).build()
  )

  fun rootSelections(): List<CompiledSelection> = __root
}
