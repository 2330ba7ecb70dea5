package com.netflix.games.progression.achievements.uiInfra.api.models

/** Which achievements a list shows, by whether they are unlocked. */
enum class AchievementFilterState {
    Unlocked,
    Locked,
}
