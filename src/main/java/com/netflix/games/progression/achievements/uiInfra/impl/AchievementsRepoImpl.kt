package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.ProgressValue
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.UnlockType
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Every member tolerates a null source: reads yield an empty list or a zero count, and marking
 * does nothing.
 */
class AchievementsRepoImpl(private val source: AchievementsDataSource?) : AchievementsRepo {

    override fun observeAchievements(): Flow<List<Achievement>> =
        source?.observeEntries()?.let { CompositeAchievementFlow(it, this) } ?: flowOf(emptyList())

    override suspend fun getAchievements(): List<Achievement> = source?.getEntries()?.map {
        toAchievement(it)
    } ?: emptyList()

    /**
     * With no source this emits one AchievementCount(0, 0) and then completes.
     */
    override fun observeAchievementCount(): Flow<AchievementCount> = source?.observeCount() ?: flowOf(AchievementCount(0, 0))

    override fun observeFilteredAchievements(filter: AchievementFilter): Flow<List<Achievement>> =
        source?.observeFilteredEntries(filter)?.let { AchievementEntryFlow(it, this) } ?: flowOf(emptyList())

    /**
     * ids are passed on as given, null included.
     */
    override suspend fun markAchievements(ids: List<String>?) {
        source?.markEntries(ids)
    }

    // Description and image depend on whether the entry's state counts as unlocked.
    fun toAchievement(entry: AchievementEntry) = Achievement(
        entry.achievementId(),
        entry.title() ?: "",
        description(entry),
        if (AchievementState.isUnlocked(entry.state())) entry.unlockedImage() else entry.lockedImage(),
        status(entry)
    )

    /**
     * A missing text for the current state becomes an empty string; the other state's text is
     * never used.
     */
    private fun description(entry: AchievementEntry): String = if (AchievementState.isUnlocked(entry.state())) entry.unlockedDescription() ?: ""
    else entry.lockedDescription() ?: ""

    /**
     * Locked progress stays null when the entry has none; otherwise it is widened to Long before
     * wrapping.
     */
    private fun status(entry: AchievementEntry): AchievementStatus = if (AchievementState.isUnlocked(entry.state()))
        AchievementStatus.Unlocked(
            UnlockType.Standard,
            AchievementState.unlockedDetail(entry.state())
        ) else AchievementStatus.Locked(
        entry.progress()?.let { ProgressValue.of(it.toLong()) },
        AchievementState.lockedDetail(entry.state())
    )

}
