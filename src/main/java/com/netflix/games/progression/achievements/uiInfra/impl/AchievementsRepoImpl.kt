/*
 * Serves achievements to the UI from an optional AchievementUiApi and turns its database entries
 * into UI models. When the source is null, every source-backed method falls back to an empty list,
 * a zero count or no call. The two observing methods wrap the source's entry flow so that each
 * emitted list is mapped through toAchievement. That mapping picks the description, icon and
 * status from the entry's state.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import java.util.Date
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiApi
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AchievementsRepoImpl(private val source: AchievementUiApi?) : AchievementsRepo {

    /**
     * With no source, a collector gets one empty list and then completion, not a flow that keeps
     * running.
     */
    override fun achievements(): Flow<List<Achievement>> =
        source?.observeAchievements()?.let { CompositeAchievementFlow(it, this) } ?: flowOf(emptyList())

    /**
     * Entries are mapped once per call, so the returned list does not change if entries change
     * later.
     */
    override suspend fun fetchAchievements(): List<Achievement> = source?.getAchievements()?.map {
        toAchievement(it)
    } ?: emptyList()

    /**
     * Counts come straight from the source and are not derived from the achievement lists built
     * here.
     */
    override fun achievementCounts(): Flow<AchievementCount> = source?.observeCount() ?: flowOf(AchievementCount(0, 0))

    /**
     * Each emitted list is mapped through toAchievement, the same way as in achievements().
     */
    override fun filteredAchievements(filter: AchievementFilter): Flow<List<Achievement>> =
        source?.observeAchievements(filter)?.let { AchievementEntryFlow(it, this) } ?: flowOf(emptyList())

    /**
     * ids are passed on as given.
     */
    override suspend fun updateAchievements(ids: List<String>) {
        // A null source skips the call, and an empty list of ids is still passed on.
        source?.markNotified(ids)
    }

    // Description and image depend on whether the entry's state counts as unlocked.
    fun toAchievement(entry: AchievementEntry) = Achievement(
        entry.achievementId,
        entry.title ?: "",
        description(entry),
        if (AchievementState.isUnlocked(entry.state)) entry.unlockedIconUrl else entry.lockedIconUrl,
        status(entry)
    )

    /**
     * Only the text for the current state is used, so an unlocked entry that has only a locked
     * description gets an empty string.
     */
    private fun description(entry: AchievementEntry): String = if (AchievementState.isUnlocked(entry.state)) entry.unlockedDescription ?: ""
    else entry.lockedDescription ?: ""

    /**
     * Unlocked carries the unlock time and whether the player was told; locked says whether it is
     * hidden.
     */
    private fun status(entry: AchievementEntry): AchievementStatus = if (AchievementState.isUnlocked(entry.state))
        /**
         * A missing unlockTimestamp gives a null Date. Otherwise the value is read as milliseconds
         * since the epoch, so 0 means the start of 1970 UTC.
         */
        AchievementStatus.Unlocked(
            entry.unlockTimestamp?.let { Date(it) },
            AchievementState.isNotified(entry.state)
        ) else AchievementStatus.Locked(
        hidden = AchievementState.isLockedHidden(entry.state)
    )

}
