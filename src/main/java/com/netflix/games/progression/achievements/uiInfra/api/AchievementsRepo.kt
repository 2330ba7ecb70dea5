/*
 * Contract for reading achievements as Flows that can emit more than once, plus suspend calls for
 * a one-shot fetch and an update by achievement id.
 */
package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsRepo {

    fun achievements(): Flow<List<Achievement>>

    fun achievementCounts(): Flow<AchievementCount>

    /**
     * A default AchievementFilter lists no categories and both the Unlocked and Locked states.
     */
    fun filteredAchievements(filter: AchievementFilter): Flow<List<Achievement>>

    suspend fun fetchAchievements(): List<Achievement>

    suspend fun updateAchievements(achievementIds: List<String>)

}
