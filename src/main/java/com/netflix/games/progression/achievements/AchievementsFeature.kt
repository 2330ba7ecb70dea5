package com.netflix.games.progression.achievements

/**
 * Whether the achievements feature is on; like the SDK's notification feature it is always on,
 * and the screens ask here before they fetch achievements.
 */
object AchievementsFeature {
    fun isEnabled(): Boolean = true
}
