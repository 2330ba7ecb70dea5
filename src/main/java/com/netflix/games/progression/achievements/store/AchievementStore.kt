package com.netflix.games.progression.achievements.store

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/** The server side of a profile's achievements: the list and the unlocks sent to it. */
interface AchievementStore {
    suspend fun fetchAchievements(profileId: String, traceId: String?): FetchResponse

    suspend fun unlock(profileId: String, entries: List<AchievementEntry>, traceId: String?): List<UnlockResponse>

    data class FetchResponse(
        val status: AchievementStatus,
        val achievements: List<AchievementEntry>?,
        val traceId: String?,
    )

    data class UnlockResponse(
        val status: AchievementStatus,
        val entry: AchievementEntry?,
        val traceId: String?,
    )
}
