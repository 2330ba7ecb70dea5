package com.netflix.games.progression.achievements.db

/** The state groups that order the achievement list: unlocked ones first, then the locked ones. */
class AchievementSortOrder private constructor() {
    companion object {
        fun unlockedSortOrders(): List<Int> = AchievementState.validStates

        fun lockedSortOrders(): List<Int> = AchievementState.hiddenOrLocked
    }
}
