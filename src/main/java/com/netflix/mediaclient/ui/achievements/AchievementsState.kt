package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/**
 * What one list of the achievements screen shows: its achievements, dimmed while offline.
 */
data class AchievementsState(
    val offline: Boolean = false,
    val achievements: List<Achievement> = emptyList()
)
