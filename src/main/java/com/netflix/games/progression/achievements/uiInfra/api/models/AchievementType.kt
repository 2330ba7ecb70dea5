package com.netflix.games.progression.achievements.uiInfra.api.models

/**
 * Type of a locked achievement.
 */
interface AchievementType {
    /**
     * Locked uses this when no type is given. The interface is not sealed, so other types may be
     * declared elsewhere.
     */
    object Default : AchievementType
}
