package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCategory
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilterState

/**
 * Filter for achievements
 */
data class AchievementFilter(
    val categories: List<AchievementCategory> = emptyList(),
    val states: List<AchievementFilterState> = listOf(AchievementFilterState.Unlocked, AchievementFilterState.Locked),
)
