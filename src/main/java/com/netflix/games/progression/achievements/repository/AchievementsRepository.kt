/*
 * Declares the repository contract for sending achievement unlocks and read receipts through a
 * GraphQL client, and the result types it returns. Callers hand over a client through setPlatform
 * before the suspend calls. Each UnlockResult holds at most one entry, while a MarkResult holds a
 * list. Every Success reports status OK.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

interface AchievementsRepository {
    /**
     * Result for a single achievement. Success requires the entry; a Failure may leave it null.
     */
    sealed interface UnlockResult {
        /**
         * @param status whether there was an error
         * @param achievement local achievement data which can be used in case of a failure
         * @param traceId trace id of the request
         */
        data class Failure(
            override val status: AchievementStatus,
            override val achievement: AchievementEntry? = null,
            val errorMessage: String? = null,
            override val traceId: String? = null,
        ) :
            UnlockResult

        data class Success(
            override val achievement: AchievementEntry,
            override val traceId: String?,
        ) :
            UnlockResult {
            /**
             * Success always reports OK, while a Failure takes its status from its constructor.
             */
            override val status = AchievementStatus.OK
        }

        val traceId: String?
        val achievement: AchievementEntry?
        val status: AchievementStatus
    }

    sealed interface MarkResult {
        data class Failure(
            override val status: AchievementStatus,
            override val traceId: String? = null,
        ) : MarkResult {
            /**
             * Typed Nothing?, so a failed mark can only report null entries.
             */
            override val achievements: Nothing? = null
        }

        data class Success(
            override val achievements: List<AchievementEntry>?,
            override val traceId: String?,
        ) : MarkResult {
            override val status = AchievementStatus.OK
        }

        val achievements: List<AchievementEntry>?
        val traceId: String?
        val status: AchievementStatus
    }

    /**
     * Must run before the suspend methods; until then the implementation answers with
     * ERROR_PLATFORM_NOT_INITIALIZED results.
     */
    fun setPlatform(platform: GraphQlClient)

    suspend fun markAsRead(profileId: String?, achievementId: String?): MarkResult
    suspend fun updateAchievements(
        profileId: String?,
        achievements: List<AchievementEntry>,
        traceId: String
    ): List<UnlockResult>

    /**
     * Returns UnlockResult rather than MarkResult; on success, each entry's read timestamp comes
     * from the server response.
     */
    suspend fun markAchievementsAsRead(
        profileId: String?,
        achievements: List<AchievementEntry>,
        traceId: String
    ): List<UnlockResult>
}
