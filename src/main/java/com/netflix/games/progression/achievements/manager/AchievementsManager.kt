package com.netflix.games.progression.achievements.manager

import com.netflix.games.network.ConnectivityChecker
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.AchievementsStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementRepository
import com.netflix.games.progression.achievements.uiInfra.api.AchievementSortOrder
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

class AchievementsManager(
    private val achievementRepository: AchievementRepository,
    private val remoteSource: AchievementsRemoteSource,
    private val profileId: String?,
    private val connectivity: ConnectivityChecker,
) {
    data class RefreshAchievementsResult(
        val status: AchievementsStatus,
        val traceId: String? = null,
    )

    /**
     * Every read of this property starts a new background fetch and builds a new flow. A null
     * profile yields a single zero count and no fetch.
     */
    val achievementCounts: Flow<AchievementCount>
        get() =
            profileId?.let { userId ->
                CoroutineScope(Dispatchers.IO).launch {
                    fetchAchievements()
                }
                /**
                 * zip pairs the n-th emission of each flow, so a pair is emitted only after both
                 * counts have emitted again.
                 */
                achievementRepository.observeTotalCount(userId).zip(
                    achievementRepository.observeUnlockedCount(userId),
                ) { totalAchievements, unlockedAchievements ->
                    AchievementCount(
                        totalAchievements,
                        unlockedAchievements,
                    )
                }
            } ?: flowOf(AchievementCount(0, 0))

    fun achievementsFlow(
        sort: AchievementSortOrder,
    ): Flow<List<AchievementEntry>> {
        return profileId?.let { userId ->
            CoroutineScope(Dispatchers.IO).launch {
                fetchAchievements()
            }
            achievementRepository.observeAchievements(userId, sort)
        } ?: flowOf(emptyList())
    }

    private suspend fun hasCachedAchievements(profileId: String): Boolean {
        // "Cached" means at least one unlocked achievement, so a profile whose stored entries are
        // all locked counts as having no cache here.
        return achievementRepository.observeUnlockedCount(profileId).first() > 0
    }

    suspend fun refreshAchievements(traceId: String?): AchievementsResult {
        val achievements: MutableList<Achievement> = mutableListOf()

        if (profileId == null) {
            return AchievementsResult.Error(AchievementsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        }

        // Offline is only an error when nothing is cached
        if (!connectivity.isConnected() && !hasCachedAchievements(profileId)) {
            return AchievementsResult.Error(AchievementsStatus.ERROR_NETWORK)
        }

        val refreshResult = fetchAchievements(traceId)

        // Always return cached data from the database
        val achievementEntries = achievementRepository.getAchievements(profileId)
        achievementEntries.forEach { achievementEntry ->
            achievements.add(
                Achievement(
                    achievementEntry.definition,
                    AchievementState.fromValue(achievementEntry.unlockState),
                )
            )
        }
        achievementRepository.onAchievementsLoaded(profileId)

        // A failed refresh is only reported when there is no cached data to fall back on
        if (refreshResult.status != AchievementsStatus.OK && !hasCachedAchievements(profileId)) {
            return AchievementsResult.Error(refreshResult.status, refreshResult.traceId)
        }

        return AchievementsResult.Success(
            achievements,
            refreshResult.traceId,
        )
    }

    suspend fun fetchAchievements(traceId: String? = null): RefreshAchievementsResult {
        // Connectivity is checked before the profile, so an offline call with no profile reports
        // ERROR_NETWORK.
        if (!connectivity.isConnected()) return RefreshAchievementsResult(status = AchievementsStatus.ERROR_NETWORK)

        Log.d(
            "nf_achievements_operationGet",
            "refreshAchievements",
        )

        val profileId =
            this.profileId ?: return RefreshAchievementsResult(AchievementsStatus.ERROR_USER_PROFILE_NOT_SELECTED, null)

        val response =
            remoteSource.fetchAchievements(
                profileId,
                traceId,
            )

        // The cache is overwritten only on OK with a non-null list. OK with a null list saves
        // nothing but still reports OK.
        if (response.status == AchievementsStatus.OK) {
            response.achievements?.let {
                achievementRepository.saveAchievements(it)
            }
        }

        return RefreshAchievementsResult(
            status = response.status,
            traceId = response.traceId,
        )
    }
}
