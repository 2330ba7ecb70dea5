/*
 * Holds one achievement's title, locked and unlocked descriptions and icons, creation time and
 * optional locked sort order as Apollo fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment

data class AchievementDefinition(
  val title: kotlin.String,
  val lockedDescription: kotlin.String,
  val lockedIconUrl: kotlin.Any?,
  val unlockedDescription: kotlin.String,
  val unlockedIconUrl: kotlin.Any?,
  val createdAt: kotlin.Any?,
  val lockedSortOrder: kotlin.Int?,
) : Fragment.Data
