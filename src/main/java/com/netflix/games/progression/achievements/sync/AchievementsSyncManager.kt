/*
 * Keeps the stored achievement entries of each profile in step with the server. refresh marks the
 * current profile's unlocked entries as awaiting server notification and saves them. When sync is
 * enabled, it then hands off to the unlock reporter and to sync. sync runs fetch and then
 * reportPending for the current profile, and then for each other stored profile. reportPending
 * passes pending entries to merge, which reports them in chunks, sorts the responses into three
 * lists, stores each list with a different repository call and logs unlocks.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.config.GamesConfig
import com.netflix.games.progression.achievements.AchievementResult
import com.netflix.games.progression.achievements.AchievementUtils
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementRepository
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementsLogger
import com.netflix.games.progression.achievements.remote.AchievementsService
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Instance methods depend on the current profile guid from userAgent; when userAgent is null or
 * returns no guid, refresh saves and reports nothing, observe emits an empty list and
 * currentAchievements returns an empty list.
 */
class AchievementsSyncManager(
    private val userAgent: UserAgent?,
    private val repository: AchievementRepository,
    private val service: AchievementsService,
    private val notifications: AchievementsLogger,
    private val config: GamesConfig,
) {

    /**
     * Loads the given entries of the current profile, moves the unlocked ones to a state awaiting
     * server notification and stores them. When the config allows it, pending unlocks are then
     * reported and all stored profiles are synced.
     */
    suspend fun refresh(profileIds : List<String>, reason: String) {
        // The guid is read again before reporting, so the reporting step also needs a current
        // profile at that later moment.
        val profileGuid = userAgent?.getCurrentProfileGuid()

        val updatedAchievements = if (profileGuid != null) {
            // A null result from findEntries leaves nothing to save. Only unlocked entries are
            // kept, each stamped with the current time: an online unlock becomes
            // UNLOCKED_AWAIT_SERVER_NOTIFY, and any other unlocked state becomes
            // OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.
            repository.findEntries(profileGuid, profileIds)
                ?.filter { AchievementState.isUnlocked(it.state) }
                ?.map { achievementEntry ->
                    achievementEntry.copy(
                        lastUpdated = AchievementUtils.now(),
                        state = if (AchievementState.isUnlockedOnline(achievementEntry.state))
                            AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
                        else
                            AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY
                    )
                }
        } else {
            null
        }

        // The save happens before the config check, so the state changes are stored even when sync
        // is disabled.
        updatedAchievements?.let {
            repository.saveEntries(it)
        }

        if (!config.isAchievementsSyncEnabled()) {
            return
        }

        val profileGuidForUnlocked = userAgent?.getCurrentProfileGuid() ?: return
        // A missing list, from no profile or no entries found, becomes empty. notifyUnlocked is
        // then skipped, but sync still runs.
        val updatedAchievementsSafe = updatedAchievements ?: emptyList()

        // notifyUnlocked is called once, and only if at least one updated entry counts as awaiting
        // server notify.
        if (updatedAchievementsSafe.any { AchievementState.isAwaitingServerNotify(it.state) }) {
            AchievementUnlockReporter.notifyUnlocked(profileGuidForUnlocked, repository, service, notifications)
        }

        sync(
            profileGuidForUnlocked,
            repository,
            service,
            notifications,
            reason
        )
    }

    /**
     * Observe the achievements for the current profile.
     */
    fun observe(): Flow<List<AchievementEntry>> {
        // Without a current profile, the returned flow emits a single empty list.
        return userAgent?.getCurrentProfileGuid()?.let { profileGuid ->
            repository.observeEntries(profileGuid)
        } ?: flowOf(emptyList())
    }

    /**
     * Get the current achievements for the active profile.
     */
    suspend fun currentAchievements(): List<AchievementEntry> {
        val profileId = userAgent?.getCurrentProfileGuid() ?: return emptyList()
        AchievementsLoader(
            repository as AchievementsDataSource,
            service,
            userAgent?.getCurrentProfileGuid(),
            config
        ).load(null)
        // The entries are read only after load has returned.
        return repository.getEntries(profileId)
    }

    companion object {

        /**
         * Syncs the achievements of the given profile and then of every other stored profile.
         */
        suspend fun sync(
            profileGuid: String,
            repository: AchievementRepository,
            service: AchievementsService,
            notifications: AchievementsLogger,
            reason: String
        ) {
            // reportPending queries the pending entries after fetch has saved, so it sees the
            // states fetch wrote.
            fetch(profileGuid, repository)
            reportPending(profileGuid, repository, service, notifications, reason)
            // The current profile is filtered out so it is not processed twice; the other profiles
            // are handled one after another in the order getProfileGuids returns, and the list
            // that map builds is discarded.
            repository.getProfileGuids()
                .filter { it != profileGuid }
                .map { otherProfileGuid ->
                    fetch(otherProfileGuid, repository)
                    reportPending(otherProfileGuid, repository, service, notifications, reason)
                }
        }

        /**
         * Marks the pending entries of the profile that fail the time or progress check as notified.
         */
        private suspend fun fetch(
            profileGuid: String,
            repository: AchievementRepository
        ) {
            val entries = repository.getPendingEntries(profileGuid)
            // With no pending entries, saveEntries is not called at all.
            if (entries.isEmpty()) {
                return
            }
            // Entries that pass both checks are not saved and keep their state, so reportPending sends them.
            val notified = entries
                .filterNot { AchievementUtils.isValidTime(it.unlockedAt) && AchievementUtils.isComplete(it.progress) }
                .map { it.copy(state = AchievementState.UNLOCKED_NOTIFIED) }
            repository.saveEntries(notified)
        }

        private suspend fun reportPending(
            profileGuid: String,
            repository: AchievementRepository,
            service: AchievementsService,
            notifications: AchievementsLogger,
            reason: String
        ) {
            // The pending entries are read fresh here rather than taken from fetch.
            val pending = repository.getPendingEntries(profileGuid)
            if (pending.isEmpty()) {
                return
            }
            merge(profileGuid, pending, repository, service, notifications, reason)
        }

        /**
         * Reports the entries to the server in chunks of ten, stores the sorted results and logs every unlock.
         */
        private suspend fun merge(profileGuid: String,
                                  entries: List<AchievementEntry>,
                                  repository: AchievementRepository,
                                  service: AchievementsService,
                                  notifications: AchievementsLogger,
                                  reason: String) {
            // Each chunk costs one reportUnlocks call; for example, 23 entries give chunks of 10,
            // 10 and 3, so three calls.
            for (chunk in entries.chunked(10)) {
                val responses = service.reportUnlocks(profileGuid, chunk, reason)
                val unlockedItems = ArrayList<AchievementUnlockReporter.UnlockItem>()
                val updatedItems = ArrayList<AchievementUnlockReporter.UnlockItem>()
                val remainingItems = ArrayList<AchievementUnlockReporter.UnlockItem>()
                // An empty response saves nothing for the chunk and leaves unlockedItems empty, so
                // nothing is logged either.
                if (responses.isNotEmpty()) {
                    // sortResponse fills the three lists through its arguments; the list that map
                    // returns is unused.
                    responses.map { response ->
                        AchievementUnlockReporter.sortResponse(response, unlockedItems, updatedItems, remainingItems)
                    }
                    saveResults(
                        unlockedItems.map { it.entry },
                        updatedItems.map { it.entry },
                        remainingItems.map { it.entry },
                        profileGuid,
                        repository
                    )
                }
                // Logging runs after the results are saved. Each unlocked item gets its own
                // getMetadata lookup with a one-id list, and every logged result is OK.
                unlockedItems.map { item ->
                    val result = AchievementResult.OK
                    val achievementId = item.entry.id
                    val progress = item.entry.progress
                    val metadata = repository.getMetadata(profileGuid, listOf(item.entry.id))
                    notifications.logUnlock(result, achievementId, progress, metadata, reason, item.details)
                }
            }
        }

        /**
         * Each list goes to a different repository call: unlocked entries to saveEntries, updated
         * entries to updateEntries and remaining entries to syncEntries with the profile guid. A
         * call is skipped when its list is empty.
         */
        private suspend fun saveResults(
            unlocked: List<AchievementEntry>,
            updated: List<AchievementEntry>,
            remaining: List<AchievementEntry>,
            profileGuid: String,
            repository: AchievementRepository
        ) {
            if (unlocked.isNotEmpty()) {
                repository.saveEntries(unlocked)
            }
            if (updated.isNotEmpty()) {
                repository.updateEntries(updated)
            }
            if (remaining.isNotEmpty()) {
                repository.syncEntries(profileGuid, remaining)
            }
        }
    }
}
