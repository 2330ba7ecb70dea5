/*
 * Holds a GraphQL fragment result: a __typename string plus two nullable branches, one holding
 * unlock timestamps and one a hidden flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AchievementStatus(
  val __typename: String,
  val onNGPAchievement_Unlocked: OnNGPAchievement_Unlocked?,
  val onNGPAchievement_Locked: OnNGPAchievement_Locked?,
) : Fragment.Data {
  data class OnNGPAchievement_Unlocked(
    val unlockedAt: Any,
    val markedReadAt: Any?,
  ) {
    companion object {
      const val FIELD_COUNT = 8
    }
  }

  data class OnNGPAchievement_Locked(
    val isHidden: Boolean,
  )
}
