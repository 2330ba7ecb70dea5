/*
 * Keeps a per-profile achievements cache in sync with a remote store and exposes it to callers.
 * Reads go through the repository's flows, and each read starts a background fetch on the IO
 * dispatcher that writes an OK remote response into the repository via syncEntries.
 * refreshAchievements runs the fetch inline, then builds its result from the repository rather
 * than from the response, so cached entries come back even when the network or remote call fails.
 * Without a profileId, the flows emit empty values and refreshAchievements fails with a
 * profile-not-selected status.
 */
package com.netflix.games.progression.achievements.manager

import com.netflix.games.connectivity.ConnectivityApi as ConnectivityChecker
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.AchievementStatus as AchievementsStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.store.AchievementStore as AchievementsRemoteSource
import com.netflix.games.progression.achievements.uiInfra.api.SyncDelegate as AchievementRepository
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter as AchievementSortOrder
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

internal class AchievementsManager(
    private val achievementRepository: AchievementRepository,
    private val remoteSource: AchievementsRemoteSource,
    private val profileId: String?,
    private val connectivity: ConnectivityChecker,
) {
    /**
     * Carries the remote call's status and trace id so that refreshAchievements can decide whether
     * to report a failure.
     */
    data class RefreshAchievementsResult(
        val status: AchievementsStatus,
        val traceId: String? = null,
    )

    val achievementCounts: Flow<AchievementCount>
        get() =
            profileId?.let { userId ->
                CoroutineScope(Dispatchers.IO).launch {
                    fetchAchievements()
                }
                /**
                 * zip pairs the nth emission of each flow, so a list of 10 entries and an unlocked
                 * count of 3 yield AchievementCount(unlocked = 3, total = 10).
                 */
                achievementRepository.getAchievements(userId, AchievementSortOrder()).map { it.size }.zip(
                    achievementRepository.countUnlocked(userId),
                ) { totalAchievements, unlockedAchievements ->
                    AchievementCount(
                        unlocked = unlockedAchievements,
                        total = totalAchievements,
                    )
                }
            } ?: flowOf(AchievementCount(0, 0))

    fun achievementsFlow(
        sort: AchievementSortOrder,
    ): Flow<List<AchievementEntry>> {
        return profileId?.let { userId ->
            CoroutineScope(Dispatchers.IO).launch {
                // As with achievementCounts, each call starts its own background fetch and returns
                // the repository flow at once.
                fetchAchievements()
            }
            achievementRepository.getAchievements(userId, sort)
        } ?: flowOf(emptyList())
    }

    private suspend fun hasCachedAchievements(profileId: String): Boolean {
        // Only the first emission of the unlocked count is read, so a profile whose cached entries
        // are all locked counts as having no cache.
        return achievementRepository.countUnlocked(profileId).first() > 0
    }

    suspend fun refreshAchievements(traceId: String?): AchievementsResult {
        val achievements: MutableList<Achievement> = mutableListOf()

        if (profileId == null) {
            return AchievementsResult.Failure(AchievementsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        }

        // Offline is only an error when nothing is cached
        if (!connectivity.hasValidatedInternet() && !hasCachedAchievements(profileId)) {
            return AchievementsResult.Failure(AchievementsStatus.ERROR_NETWORK)
        }

        // The fetch runs before the database read so that entries synced by this call are included
        // in the result.
        val refreshResult = fetchAchievements(traceId)

        // Always return cached data from the database
        val achievementEntries = achievementRepository.getAchievements(profileId)
        // Each stored entry becomes an Achievement holding its id and the value of
        // AchievementState.isLocked for its state.
        achievementEntries.forEach { achievementEntry ->
            achievements.add(
                Achievement(
                    achievementEntry.achievementId,
                    AchievementState.isLocked(achievementEntry.state),
                )
            )
        }
        achievementRepository.logAchievements(profileId)

        // A failed refresh is only reported when there is no cached data to fall back on
        if (refreshResult.status != AchievementsStatus.OK && !hasCachedAchievements(profileId)) {
            return AchievementsResult.Failure(refreshResult.status, refreshResult.traceId)
        }

        return AchievementsResult.Success(
            achievements,
            refreshResult.traceId,
        )
    }

    suspend fun fetchAchievements(traceId: String? = null): RefreshAchievementsResult {
        // Connectivity is checked before the profile, so being offline with no profile yields
        // ERROR_NETWORK rather than a profile error.
        if (!connectivity.hasValidatedInternet()) return RefreshAchievementsResult(status = AchievementsStatus.ERROR_NETWORK)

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

        // Only an OK response with a non-null list is synced; any other status leaves the cache as
        // it was.
        if (response.status == AchievementsStatus.OK) {
            response.achievements?.let {
                achievementRepository.syncEntries(it)
            }
        }

        return RefreshAchievementsResult(
            status = response.status,
            traceId = response.traceId,
        )
    }
}
