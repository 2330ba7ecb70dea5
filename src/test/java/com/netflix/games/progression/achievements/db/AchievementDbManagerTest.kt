/*
 * Checks AchievementDbManager's ordering, filtering, counting and syncing against a real database
 * built on the Robolectric application. Every row comes from one helper that varies only the
 * profile, id, state, sort order and unlock time. Both tests run the suspend and Flow calls under
 * runBlocking.
 */
package com.netflix.games.progression.achievements.db

import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilterState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The achievements database (Room over the SQLCipher stand-in) as AchievementDbManager keeps it. */
@RunWith(RobolectricTestRunner::class)
class AchievementDbManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AchievementDbManager(context)

    /**
     * Builds a goal-based entry, locked by default under profile P1, with the other fields null or
     * zero.
     */
    private fun entry(
        name: String,
        state: AchievementState = AchievementState.LOCKED,
        sortOrder: Int = 0,
        unlockedAt: Long? = null,
        profile: String = "P1",
    ) = AchievementEntry(
        profile, name, name, null, null, null, null, unlockedAt, null, null,
        AchievementType.GOAL_BASED, null, 0, state, 0, 0, sortOrder
    )

    private fun names(entries: List<AchievementEntry>) = entries.map { it.achievementId }

    @Test
    fun listShowsUnlockedNewestFirstThenLockedInSortOrder() = runBlocking {
        db.insertEntries(
            listOf(
                entry("b", sortOrder = 1),
                entry("a", sortOrder = 0),
                entry("c", AchievementState.UNLOCKED_NOTIFIED, unlockedAt = 100),
                entry("d", AchievementState.UNLOCKED_NOTIFY_USER, unlockedAt = 200),
                entry("e", AchievementState.LOCKED_HIDDEN, sortOrder = 2),
                entry("z", AchievementState.UNLOCKED_NOTIFIED, unlockedAt = 300, profile = "P2"),
            )
        )

        // Unlocked rows come first, newest first (d at 200, c at 100). Locked rows follow by sort
        // order (a 0, b 1, e 2), with LOCKED_HIDDEN counted as locked. z is under P2 and is left
        // out.
        assertEquals(listOf("d", "c", "a", "b", "e"), names(db.getAchievements("P1", AchievementFilter()).first()))
        val lockedOnly = AchievementFilter(states = listOf(AchievementFilterState.Locked))
        // The Locked filter keeps the three locked rows in the same order.
        assertEquals(listOf("a", "b", "e"), names(db.getAchievements("P1", lockedOnly).first()))
        // Only c and d are unlocked for P1.
        assertEquals(2, db.countUnlocked("P1").first())
    }

    @Test
    fun syncDeletesWhatTheServerNoLongerLists() = runBlocking {
        db.insertEntries(listOf("a", "b", "c", "d", "e").map { entry(it) } + entry("a", profile = "P2"))

        // Syncing a, b and x for P1 deletes c, d and e, adds x, replaces a's state and leaves P2's
        // a alone.
        db.syncEntries(listOf(entry("a", AchievementState.UNLOCKED_NOTIFIED, unlockedAt = 5), entry("b"), entry("x")))
        assertEquals(setOf("a", "b", "x"), names(db.getAchievements("P1")).toSet())
        assertEquals(AchievementState.UNLOCKED_NOTIFIED, db.getAchievementsByIds("P1", listOf("a")).single().state)
        assertEquals(listOf("a"), names(db.getAchievements("P2")))

        // an update as long as the stored list still deletes what it no longer lists
        db.syncEntries(listOf(entry("y"), entry("z"), entry("w")))
        // Three entries in, three entries out: none of the old ids survives.
        assertEquals(setOf("y", "z", "w"), names(db.getAchievements("P1")).toSet())
    }
}
