package com.netflix.games.progression.achievements.store

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/** The server side of a profile's achievements: the list and the unlocks sent to it. */
interface AchievementStore {
    suspend fun fetchAchievements(profileId: String, traceId: String?): FetchResponse

    suspend fun unlock(profileId: String, entries: List<AchievementEntry>, traceId: String?): List<UnlockResponse>

    /** Tells the server that the player has been shown these unlocked achievements. */
    suspend fun markRead(profileId: String, entries: List<AchievementEntry>, traceId: String?): List<UnlockResponse>

    /** The account whose profiles the requests are for; it is part of each request's idempotent key. */
    fun setAccountId(accountId: String?)

    data class FetchResponse(
        val status: AchievementStatus,
        val achievements: List<AchievementEntry>?,
        val traceId: String?,
    ) {
        /** The fetched achievements, as the headless commands list them. */
        fun entries() = achievements
    }

    data class UnlockResponse(
        val status: AchievementStatus,
        val entry: AchievementEntry?,
        val traceId: String?,
    )
}
