package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

/** The stored achievements of each profile, as the screens and the sync read and write them. */
interface SyncDelegate {
    fun countUnlocked(profileGuid: String): Flow<Int>

    fun countToNotify(profileGuid: String): Flow<Int>

    fun getAchievements(profileGuid: String, filter: AchievementFilter): Flow<List<AchievementEntry>>

    suspend fun getAchievements(profileGuid: String): List<AchievementEntry>

    suspend fun syncEntries(achievements: List<AchievementEntry>)

    suspend fun logAchievements(profileGuid: String?)
}
