/*
 * Stores achievements per profile guid, keyed by achievement id, with each state held as its
 * snapshot int. The abstract queries do the reads, inserts and deletes. The default methods
 * combine them into state-guarded updates, refreshes, replacements, counts and observing flows
 * over fixed state groups. Those default methods read and then write in separate calls, so each
 * write acts on the rows as they stood at its own read.
 */
package com.netflix.games.progression.achievements.db

import kotlinx.coroutines.flow.Flow

/**
 * Data access to achievement_table; [AchievementDaoImpl] holds the queries. The members with a body
 * are the forms [AchievementDbManager] calls, built on those queries.
 */
interface AchievementDao {
    suspend fun insert(vararg entries: AchievementEntry)

    /**
     * This only forwards to insert and opens no transaction of its own.
     */
    suspend fun insertInTransaction(vararg entries: AchievementEntry) {
        insert(*entries)
    }

    /** Writes each entry whose stored row is still in [state]; other entries are left as stored. */
    suspend fun updateAchievements(profileGuid: String, entries: List<AchievementEntry>, state: Int) {
        for (entry in entries) {
            // A missing row, or one whose state is null, never matches, so its entry is skipped.
            // For example, with state 2, an entry whose stored row has snapshot 2 is written, but
            // one stored at 3 is not.
            if (getAchievement(profileGuid, entry.achievementId)?.state?.snapshot == state) {
                insert(entry)
            }
        }
    }

    /**
     * Replaces the profile's rows with [entries], except rows stored in [state], which are kept as
     * they are.
     */
    suspend fun refreshAchievements(profileGuid: String, entries: List<AchievementEntry>, state: Int) {
        // These are the ids of rows currently in the protected state; they are neither deleted nor
        // overwritten.
        val kept = queryByStates(profileGuid, listOf(state)).map { it.achievementId }.toSet()
        val names = entries.map { it.achievementId }.toSet()
        // Deletes rows that are neither in entries nor protected. For example, with stored a
        // (protected), b and c, and entries b and d: c is deleted, b and d are inserted, and a
        // stays as stored.
        getAchievements(profileGuid).filter { it.achievementId !in names && it.achievementId !in kept }
            .forEach { deleteAchievement(profileGuid, it.achievementId) }
        // Protected ids are dropped from the insert even when entries carry them, and an empty
        // array still reaches insert.
        insert(*entries.filter { it.achievementId !in kept }.toTypedArray())
    }

    suspend fun updateUnlockRetry(profileGuid: String, name: String, state: Int)

    suspend fun updateNotifyRetry(profileGuid: String, name: String, state: Int)

    suspend fun deleteAchievement(profileGuid: String, name: String): Int

    suspend fun hasAchievements(): Boolean

    suspend fun getAchievement(profileGuid: String, name: String): AchievementEntry?

    suspend fun getAchievements(profileGuid: String): List<AchievementEntry>

    suspend fun getAchievementsByNames(profileGuid: String, names: List<String>): List<AchievementEntry>

    suspend fun queryByStates(profileGuid: String, states: List<Int>): List<AchievementEntry>

    suspend fun queryByStatesOrderedByNotification(profileGuid: String, states: List<Int>): List<AchievementEntry>

    fun countAchievements(profileGuid: String): Flow<Int>

    fun countAchievementsByStates(profileGuid: String, states: List<Int>): Flow<Int>

    fun observeByStatesPrioritized(
        profileGuid: String,
        states: List<Int>,
        firstStates: List<Int>,
        secondStates: List<Int>,
    ): Flow<List<AchievementEntry>>

    fun observeByStates(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>>

    suspend fun queryByStatesAscending(profileGuid: String, states: List<Int>): List<AchievementEntry>

    suspend fun getProfileGuids(): List<String>

    /**
     * Counts the validStates group, the same list that unlockedSortOrders returns.
     */
    fun countUnlocked(profileGuid: String): Flow<Int> = countAchievementsByStates(profileGuid, AchievementState.validStates)

    /** How many unlocked achievements the player has yet to be told of. */
    fun countToNotify(profileGuid: String): Flow<Int> =
        countAchievementsByStates(profileGuid, AchievementState.notifyUserStates)

    /** Unlocked achievements first (newest first), then the locked ones in their sort order. */
    fun observeAchievements(profileGuid: String, states: List<Int>): Flow<List<AchievementEntry>> =
        observeByStatesPrioritized(
            profileGuid,
            states,
            AchievementSortOrder.unlockedSortOrders(),
            AchievementSortOrder.lockedSortOrders()
        )

    /**
     * findAchievements, loadAchievements and queryAchievements each return exactly what
     * getAchievements returns.
     */
    suspend fun findAchievements(profileGuid: String): List<AchievementEntry> = getAchievements(profileGuid)

    /**
     * Passes every state's snapshot, so only rows whose state maps to a known AchievementState are
     * observed.
     */
    fun getSnapshot(profileGuid: String): Flow<List<AchievementEntry>> =
        observeByStates(profileGuid, AchievementState.entries.map { it.snapshot })

    suspend fun loadAchievements(profileGuid: String): List<AchievementEntry> = getAchievements(profileGuid)

    /**
     * Uses the same state list as getSnapshot, but as a one-shot ascending query.
     */
    suspend fun getAllAchievements(profileGuid: String): List<AchievementEntry> =
        queryByStatesAscending(profileGuid, AchievementState.entries.map { it.snapshot })

    suspend fun queryAchievements(profileGuid: String): List<AchievementEntry> = getAchievements(profileGuid)

    suspend fun getAchievementsByIds(profileGuid: String, ids: List<String>): List<AchievementEntry> =
        getAchievementsByNames(profileGuid, ids)

    /**
     * insertAll and updateAll both go through insertInTransaction, so an update is written the
     * same way as an insert.
     */
    suspend fun insertAll(vararg entries: AchievementEntry) = insertInTransaction(*entries)

    suspend fun updateAll(vararg entries: AchievementEntry) = insertInTransaction(*entries)

    /** The profile's rows become [achievementEntries]: rows missing from them are deleted. */
    suspend fun replaceAll(profileGuid: String, achievementEntries: List<AchievementEntry>) {
        // Unlike refreshAchievements, no state is protected: every row outside the given ids is
        // deleted and every entry is written. An empty list deletes all of the profile's rows.
        val names = achievementEntries.map { it.achievementId }.toSet()
        getAchievements(profileGuid).filter { it.achievementId !in names }
            .forEach { deleteAchievement(profileGuid, it.achievementId) }
        insertInTransaction(*achievementEntries.toTypedArray())
    }

    /**
     * Deletes one id per call; an id with no stored row is passed to deleteAchievement like any
     * other.
     */
    suspend fun removeAll(profileGuid: String, achievementEntries: List<AchievementEntry>) {
        achievementEntries.forEach { deleteAchievement(profileGuid, it.achievementId) }
    }

    /**
     * hasAchievements takes no profile guid, so this answers for the whole table rather than for
     * one profile.
     */
    suspend fun isEmpty(): Boolean = !hasAchievements()
}
