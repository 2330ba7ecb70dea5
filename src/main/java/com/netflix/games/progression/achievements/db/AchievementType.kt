package com.netflix.games.progression.achievements.db

/** How an achievement is earned; stored by ordinal. */
enum class AchievementType {
    GOAL_BASED,
}
