/*
 * Unlocks an achievement, lists achievements through a callback, and shows the achievements panel.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback

interface AchievementsApi {
    fun unlockAchievement(id: String, callback: Callback<Achievement>)

    fun getAchievements(callback: Callback<List<Achievement>>)

    fun showAchievementsPanel()
}
