/*
 * Builds AchievementsApi with AchievementsFactory directly over a real AchievementDbManager. The
 * factory gets an ok status, the fixed profile "P1", a panel callback that counts calls, and a
 * store whose every network call throws. Tests seed the database, call the API through a local
 * await and then read the stored rows back. A test can pass only if the offline path answers from
 * the database and never touches the store.
 */
package com.netflix.games.progression.achievements

import android.os.Looper
import com.netflix.games.NetflixResult
import com.netflix.games.NoOpLogger
import com.netflix.games.progression.achievements.db.AchievementDbManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.mediaclient.android.app.CommonStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * AchievementsApi as AchievementsFactory builds it, over the achievements database, with the device
 * offline (Robolectric's network is not validated): the server side is never reached.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementClientImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dao = AchievementDbManager(context)
    /**
     * Each server call fails with an error, so any attempt to send while offline fails the test.
     */
    private val offlineStore = object : AchievementStore {
        override suspend fun fetchAchievements(profileId: String, traceId: String?) = error("sent while offline")
        override suspend fun unlock(profileId: String, entries: List<AchievementEntry>, traceId: String?) =
            error("sent while offline")
        override suspend fun markRead(profileId: String, entries: List<AchievementEntry>, traceId: String?) =
            error("sent while offline")
        override fun setAccountId(accountId: String?) {}
    }
    /**
     * Counted by the panel callback passed to the factory; the panel test polls it.
     */
    private var panelsOpened = 0
    private val api = AchievementsFactory.create(
        context, { CommonStatus.statusOk }, { "P1" }, { panelsOpened++ }, dao, offlineStore, NoOpLogger()
    )

    /**
     * Builds a goal-based entry for profile P1 with the given id and state, its other fields null
     * or zero.
     */
    private fun entry(name: String, state: AchievementState) = AchievementEntry(
        "P1", name, name, null, null, null, null, null, null, null,
        AchievementType.GOAL_BASED, null, 0, state, 0, 0, 0
    )

    /**
     * Callbacks can be posted to the main looper, so this idles it every 10 ms until a result
     * arrives or about 10 s pass.
     */
    private fun <T> await(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // With no result by the deadline, the !! throws and fails the test.
        return result!!
    }

    @Test
    fun unlockOfflineStoresTheUnlockToSendLater() = runBlocking {
        dao.insertEntries(listOf(entry("a", AchievementState.LOCKED)))

        val result = await<Achievement> { done -> api.unlockAchievement("a") { done(it) } }

        // The second Achievement argument is isLocked, so the offline unlock already answers
        // unlocked.
        assertEquals(Achievement("a", false), result.data)
        // The unlock is stored as OFFLINE_UNLOCKED_NOTIFY_USER for a later send.
        assertEquals(AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER, dao.getAchievementsByIds("P1", listOf("a")).single().state)
    }

    @Test
    fun repeatUnlockOfflineAnswersUnlockedAndKeepsTheStoredUnlock() = runBlocking {
        dao.insertEntries(listOf(entry("a", AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK)))

        val result = await<Achievement> { done -> api.unlockAchievement("a") { done(it) } }

        assertEquals(Achievement("a", false), result.data)
        // A row already waiting for the server keeps its state instead of being rewritten to the
        // offline state.
        assertEquals(AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK, dao.getAchievementsByIds("P1", listOf("a")).single().state)
    }

    @Test
    fun getAchievementsOfflineAnswersFromTheStoredList() = runBlocking {
        dao.insertEntries(listOf(entry("a", AchievementState.LOCKED), entry("b", AchievementState.UNLOCKED_NOTIFIED)))

        val result = await<List<Achievement>> { done -> api.getAchievements { done(it) } }

        // LOCKED maps to isLocked true and UNLOCKED_NOTIFIED to false.
        assertEquals(setOf(Achievement("a", true), Achievement("b", false)), result.data?.toSet())
    }

    @Test
    fun showAchievementsPanelOpensThePanelForTheSelectedProfile() {
        api.showAchievementsPanel()
        // Polls the same way as await, because the panel callback may run from the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (panelsOpened == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, panelsOpened)
    }
}
