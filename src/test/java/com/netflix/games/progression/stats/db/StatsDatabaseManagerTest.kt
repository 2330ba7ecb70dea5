/*
 * Exercises StatsDatabaseManager's queue: taking a batch of the oldest stats for a profile,
 * removing it, listing profiles and telling a listener of saved stats. Both tests run under
 * Dispatchers.IO.
 */
package com.netflix.games.progression.stats.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The stats queue (Room over the SQLCipher stand-in) as StatsManager sends it, one batch at a time,
 * off the main thread as its stats thread does.
 */
@RunWith(RobolectricTestRunner::class)
class StatsDatabaseManagerTest {
    private val store = StatsDatabaseManager(RuntimeEnvironment.getApplication())

    @Test
    fun batchIsTheProfilesOldestStatsAndSentOnesLeaveTheQueue() = runBlocking(Dispatchers.IO) {
        // Saved from 30 down to 1, so a batch in insertion order would begin with s30; getBatch is
        // expected to return s1 to s25.
        store.saveStats((30 downTo 1).map { Stat("s$it", "P1", "score", it.toLong(), it.toLong()) })
        store.writeStat(Stat("other", "P2", "score", 1, 0))

        val batch = store.getBatch("P1")
        assertEquals((1..25).map { "s$it" }, batch.map { it.key })

        store.removeBatch(batch)
        assertEquals((26..30).map { "s$it" }, store.getStatsForProfile("P1").map { it.key })
        // Deleting a stat the batch already removed affects 0 rows.
        assertEquals(0, store.deleteStat(batch.first()))
        // P2's stat is untouched, so both profiles are still listed; sorting keeps the check free
        // of listing order.
        assertEquals(listOf("P1", "P2"), store.getProfileGuids().sorted())
    }

    @Test
    fun theListenerIsToldOfTheStatsWithTheSavedBatch() = runBlocking(Dispatchers.IO) {
        var told = emptyList<Stat>()
        // The second argument is a listener that receives the saved stats.
        val listened = StatsDatabaseManager(RuntimeEnvironment.getApplication(), { told = it })

        listened.saveStats(listOf(Stat("s1", "P1", "score", 1, 1)))
        assertEquals(listOf("s1"), told.map { it.key })
    }
}
