/*
 * Pairs two achievement tallies: how many are unlocked, and the total.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class AchievementCount(
    val unlocked:Int,
    val total:Int
)
