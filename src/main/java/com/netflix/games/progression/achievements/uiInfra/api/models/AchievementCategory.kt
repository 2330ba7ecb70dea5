package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Class defines different categories of achievements.
 */
sealed interface AchievementCategory {
    /**
     * Sealed with object members, so a when over categories is exhaustive without else.
     */
    object Standard: AchievementCategory
    object Special: AchievementCategory
}
