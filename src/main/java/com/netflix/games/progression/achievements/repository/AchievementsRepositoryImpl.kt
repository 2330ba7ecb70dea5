/*
 * Delegates each repository call to a short-lived operation object built from the stored GraphQL
 * client, the shared logger and the call's arguments. The client sits in a mutable field set by
 * setPlatform, and every call reads it once into a local. A later setPlatform therefore does not
 * affect an operation already running. With no client yet, markAsRead returns a single failure,
 * and the list methods return one ERROR_PLATFORM_NOT_INITIALIZED failure per input entry.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.logging.AchievementsLogger
import com.netflix.games.progression.achievements.repository.AchievementsRepository.MarkResult
import com.netflix.games.progression.achievements.repository.AchievementsRepository.UnlockResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

class AchievementsRepositoryImpl(
    private val notifier: AchievementsLogger,
) : AchievementsRepository {

    /**
     * Null until setPlatform runs; each call copies it to a local before use.
     */
    private var platform: GraphQlClient? = null

    override fun setPlatform(platform: GraphQlClient) {
        this.platform = platform
    }

    override suspend fun markAsRead(profileId: String?, achievementId: String?): MarkResult {
        val platform = this.platform
            ?: return MarkResult.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED)
        return MarkAsRead(
            profileId,
            platform,
            notifier,
            achievementId,
        ).markAsRead()
    }

    override suspend fun updateAchievements(
        profileId: String?,
        achievements: List<AchievementEntry>,
        traceId: String,
    ): List<UnlockResult> {
        // The early return keeps the result list the same length as the input when no client is
        // set.
        val platform =
            this.platform ?: return platformNotInitialized(achievements)
        return UpdateAchievements(
            profileId,
            achievements,
            platform,
            notifier,
            traceId,
        ).updateAchievements()
    }

    override suspend fun markAchievementsAsRead(
        profileId: String?,
        achievements: List<AchievementEntry>,
        traceId: String,
    ): List<UnlockResult> {
        val platform =
            this.platform ?: return platformNotInitialized(achievements)
        return MarkAchievementsAsRead(
            profileId = profileId,
            achievements = achievements,
            platform = platform,
            notifier = notifier,
            traceId = traceId,
        ).markAchievementsAsRead()
    }

    /**
     * Example: three input entries give three Failures, each carrying its own entry so callers
     * still have the local data; empty input gives an empty list.
     */
    private fun platformNotInitialized(achievements: List<AchievementEntry>): List<UnlockResult> {
        return buildList {
            achievements.forEach {
                add(UnlockResult.Failure(AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, it))
            }
        }
    }
}
