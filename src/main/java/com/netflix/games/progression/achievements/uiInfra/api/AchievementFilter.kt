package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCategory

/**
 * Filter for achievements
 */
data class AchievementFilter(
    val categories: List<AchievementCategory> = emptyList(),
)
