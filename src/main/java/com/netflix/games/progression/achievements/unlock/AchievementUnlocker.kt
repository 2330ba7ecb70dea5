package com.netflix.games.progression.achievements.unlock

import com.netflix.games.internal.TimeSource
import com.netflix.games.connectivity.ConnectivityApi as ConnectivityMonitor
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementResult as UnlockResult
import com.netflix.games.progression.achievements.UnlockTiming
import com.netflix.games.progression.achievements.db.AchievementDbManager as AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.events.AchievementEventLogger
import com.netflix.games.progression.achievements.manager.AchievementsManager
import com.netflix.games.progression.achievements.store.AchievementStore as AchievementUnlockClient
import com.netflix.mediaclient.Log

/**
 * Unlocks one achievement for a profile. When online, it writes the entry locally and then sends
 * it to the server; when offline, or on a network or internal error, it marks the entry unlocked
 * offline.
 */
internal class AchievementUnlocker(
    private val profileId: String?,
    private val repository: AchievementDao,
    private val sync: AchievementUnlockClient,
    private val connectivity: ConnectivityMonitor,
) {
    suspend fun unlock(achievementId: String, traceId: String?): UnlockResult {
        // Without a selected profile, nothing is read or written.
        val id = profileId ?: return UnlockResult.Failure(
            AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
            fromId(achievementId),
            null,
        )

        // While offline, the server is never contacted and the unlock is recorded locally only.
        if (!connectivity.hasValidatedInternet()) return unlockOffline(achievementId)

        var local = repository.getAchievementsByIds(id, listOf(achievementId)).firstOrNull()
        if (local == null) {
            // not stored locally yet: sync achievements and look the entry up again
            val result1 = syncAchievements(id, traceId)
            local = repository.getAchievementsByIds(id, listOf(achievementId)).firstOrNull()
            if (result1 != AchievementStatus.OK || local == null) {
                // If sync succeeded but the entry is still absent, the id is reported as unknown.
                // Otherwise the sync error itself is returned.
                val errorResult = if (result1 == AchievementStatus.OK) AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT else result1
                return UnlockResult.Failure(errorResult, fromId(achievementId), null)
            }
        }

        if (AchievementState.isUnlocked(local.state)) {
            // An entry that is already unlocked returns success without a server call and with no
            // trace id.
            return UnlockResult.Success(Achievement(local.achievementId, AchievementState.isLocked(local.state)), null)
        }

        // An entry already unlocked locally is sent unchanged, keeping its state and timestamp.
        // Any other entry is sent in the awaiting state with its timestamp cleared.
        val entryToSync = if (AchievementState.validStates.contains(local.state.snapshot)) {
            local
        } else {
            local.copy(
                unlockTimestamp = null,
                state = AchievementState.UNLOCKED_LOCAL_AWAIT_SERVER_UNLOCK
            )
        }

        // The awaiting entry is written before the server call, so the local store already records
        // the attempt if the call throws or the process stops before a response arrives.
        repository.insertEntry(entryToSync)

        val syncResult = sync.unlock(id, listOf(entryToSync), traceId)

        val result = sendEvents(syncResult, entryToSync)

        return when (result.status) {
            // Network and internal errors fall back to the offline path. sendEvents has stored the
            // entry as LOCKED by then, and unlockOffline rereads it and marks it
            // OFFLINE_UNLOCKED_NOTIFY_USER if its state is unlockable.
            AchievementStatus.ERROR_NETWORK, AchievementStatus.ERROR_INTERNAL -> unlockOffline(achievementId)
            else -> result
        }
    }

    private suspend fun syncAchievements(
        profileId: String,
        traceId: String?
    ): AchievementStatus {
        return AchievementsManager(repository, sync, profileId, connectivity).fetchAchievements(traceId).status
    }


    private suspend fun sendEvents(
        results: List<AchievementUnlockClient.UnlockResponse>,
        e: AchievementEntry
    ): UnlockResult {
        // An empty response list counts as an internal error, which unlock() routes to the offline
        // path.
        if (results.isEmpty()) {
            return UnlockResult.Failure(AchievementStatus.ERROR_INTERNAL, fromId(e.achievementId))
        }

        val result = results.first()
        return when (result.status) {
            AchievementStatus.OK -> {
                val updated = result.entry ?: return UnlockResult.Failure(result.status, fromId(e.achievementId), result.traceId)
                repository.insertEntry(updated)
                repository.logAchievements(profileId)
                UnlockResult.Success(Achievement(updated.achievementId, AchievementState.isLocked(updated.state)), result.traceId)
            }
            AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT -> {
                // Removal uses the id from the response entry and happens only when that entry is
                // present.
                result.entry?.achievementId?.let {
                    repository.deleteAchievement(profileId!!, it)
                }
                UnlockResult.Failure(result.status, fromId(e.achievementId), result.traceId)
            }
            else -> {
                // For any other status the entry is stored back as LOCKED with the current time.
                val updated = e.copy(
                    unlockTimestamp = UnlockTiming.now(),
                    state = AchievementState.LOCKED
                )
                repository.insertEntry(updated)
                return UnlockResult.Failure(result.status, fromId(e.achievementId), result.traceId)
            }
        }
    }

    private suspend fun unlockOffline(achievementId: String): UnlockResult {
        Log.d("nf_achievement_unlock", "unlockOffline $achievementId")
        val registerResult = repository.prepareOffline()
        // If offline preparation fails, nothing is written and the result is a network failure.
        if (!registerResult) return UnlockResult.Failure(AchievementStatus.ERROR_NETWORK, fromId(achievementId))
        val list = repository.getAchievementsByIds(profileId!!, listOf(achievementId))
        if (list.isEmpty()) return UnlockResult.Failure(AchievementStatus.ERROR_NETWORK, fromId(achievementId))
        // unlockable must be set unlocked
        val listUpdate = list.filter { AchievementState.isLocked(it.state) }.map {
            it.copy(state = AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER, unlockTimestamp = UnlockTiming.now())
        }

        // Entries that are not unlockable are left untouched and reported with their current
        // state.
        if (listUpdate.isEmpty()) {
            // ignore as not unlockable at the moment
            val achievement = list.first()
            return UnlockResult.Success(Achievement(achievement.achievementId, AchievementState.isLocked(achievement.state)), null)
        }
        repository.updateEntries(listUpdate)
        val achievement = listUpdate.first()
        return UnlockResult.Success(Achievement(achievement.achievementId, AchievementState.isLocked(achievement.state)), null)
    }


    /**
     * Pairs an entry with the trace id of the response that returned it, so the log line can carry
     * that id.
     */
    data class AchievementEntryWithTraceId(
        val entry: AchievementEntry,
        val traceId: String?
    )


    companion object {
        fun fromId(achievementId: String): Achievement {
            // Elsewhere the second argument comes from AchievementState.isLocked, so true marks
            // this placeholder as locked.
            return Achievement(achievementId, true)
        }

        /**
         * The background sync: while online and with a selected profile, sends the pending unlocks
         * of every stored profile and then refreshes the profile's achievements from the server.
         */
        suspend fun trySendEventsInBackground(
            currentProfileGuid: String?,
            dao: AchievementDao,
            store: AchievementUnlockClient,
            notifications: AchievementEventLogger,
            apiClient: ConnectivityMonitor
        ) {
            if (currentProfileGuid == null || !apiClient.hasValidatedInternet()) return
            processPendingUnlocks(currentProfileGuid, dao, store, notifications)
            AchievementsManager(dao, store, currentProfileGuid, apiClient).fetchAchievements()
        }

        // Handles the given profile first, then every other stored profile.
        suspend fun processPendingUnlocks(
            profileId: String,
            repository: AchievementDao,
            client: AchievementUnlockClient,
            logger: AchievementEventLogger
        ) {
            // Expiry runs before sending, so entries it rewrites as LOCKED are saved before the
            // pending list is read again for sending.
            expireTimedOutUnlocks(profileId, repository, logger)
            sendAwaitUnlockEventsOfProfile(profileId, repository, client, logger)
            repository.getProfileGuids()
                .filter { it != profileId }
                .map { otherProfileId ->
                    expireTimedOutUnlocks(otherProfileId, repository, logger)
                    sendAwaitUnlockEventsOfProfile(otherProfileId, repository, client, logger)
                }
        }

        // Logs timed-out pending unlocks and stores them as locked again.
        private suspend fun expireTimedOutUnlocks(
            profileId: String,
            repository: AchievementDao,
            logger: AchievementEventLogger
        ) {
            val entries = repository.getPendingEntries(profileId)
            if (entries.isEmpty()) return
            val timedOut = entries.filter {
                // An entry is expired only when it has timed out and also has a valid sequence
                // number. Every other pending entry stays as it is.
                UnlockTiming.isTimedOut(it.unlockTimestamp) && UnlockTiming.isValidSequenceNumber(it.unlockRetryCount)
            }
            val lockedEntries = timedOut.map { entry ->
                logger.logUnlock(
                    entry.unlockRetryCount,
                    "ERROR_TIMED_OUT",
                    listOf(entry.achievementId),
                    repository.getMetadata(profileId, listOf(entry.achievementId)),
                    null
                )
                entry.copy(unlockTimestamp = null, state = AchievementState.LOCKED)
            }
            repository.updateEntries(lockedEntries)
        }

        private suspend fun sendAwaitUnlockEventsOfProfile(
            profileId: String,
            repository: AchievementDao,
            client: AchievementUnlockClient,
            logger: AchievementEventLogger
        ) {
            val entries = repository.getPendingEntries(profileId)
            if (entries.isEmpty()) return
            Log.d("nf_achievement_unlock", "sendAwaitUnlockEventsOfProfile $profileId")
            unlockInChunks(profileId, entries, repository, client, logger)
        }

        private suspend fun unlockInChunks(
            profileId: String,
            entries: List<AchievementEntry>,
            repository: AchievementDao,
            client: AchievementUnlockClient,
            logger: AchievementEventLogger
        ) {
            // Requests carry at most 10 entries, so 23 pending entries become 3 requests of 10, 10
            // and 3. Each chunk's responses are stored and logged before the next request is sent.
            val chunks = entries.chunked(10)
            for (chunk in chunks) {
                val start = TimeSource.currentTimeMillis()
                val responses = client.unlock(profileId, chunk, null)
                val end = TimeSource.currentTimeMillis()
                Log.d("nf_achievement_unlock", "$profileId unlock (${chunk.size}) took ${end - start} ms")
                handleUnlockResponses(responses, logger, repository, profileId)
            }
        }

        private suspend fun handleUnlockResponses(
            responses: List<AchievementUnlockClient.UnlockResponse>,
            logger: AchievementEventLogger,
            repository: AchievementDao,
            profileId: String
        ) {
            val okEntries = ArrayList<AchievementEntryWithTraceId>()
            val unknownEntries = ArrayList<AchievementEntryWithTraceId>()
            val failedEntries = ArrayList<AchievementEntryWithTraceId>()
            // With no responses, nothing is stored or logged and the chunk's entries are left as
            // they were.
            if (responses.isEmpty()) return
            responses.map { sortResponse(it, okEntries, unknownEntries, failedEntries) }
            // Results are stored before they are logged. Metadata for removed entries is therefore
            // looked up after their removal.
            storeResults(okEntries, unknownEntries, failedEntries, profileId, repository)
            logResults(okEntries, unknownEntries, logger, profileId, repository)
        }

        fun sortResponse(
            response: AchievementUnlockClient.UnlockResponse,
            okEntries: MutableList<AchievementEntryWithTraceId>,
            unknownEntries: MutableList<AchievementEntryWithTraceId>,
            failedEntries: MutableList<AchievementEntryWithTraceId>
        ) {
            when (response.status) {
                AchievementStatus.OK -> {
                    val entry = response.entry
                    if (entry != null) {
                        okEntries.add(AchievementEntryWithTraceId(entry, response.traceId))
                    }
                }
                AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT, AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT -> {
                    val entry = response.entry
                    if (entry != null) {
                        unknownEntries.add(AchievementEntryWithTraceId(entry, response.traceId))
                    }
                }
                AchievementStatus.ERROR_INTERNAL -> {
                    val entry = response.entry
                    if (entry != null) {
                        failedEntries.add(AchievementEntryWithTraceId(entry, response.traceId))
                    }
                }
                else -> {}
            }
        }

        private suspend fun storeResults(
            okEntries: List<AchievementEntryWithTraceId>,
            unknownEntries: List<AchievementEntryWithTraceId>,
            failedEntries: List<AchievementEntryWithTraceId>,
            profileId: String,
            repository: AchievementDao
        ) {
            if (okEntries.isNotEmpty()) {
                repository.updateEntries(okEntries.map { it.entry })
            }
            if (unknownEntries.isNotEmpty()) {
                repository.deleteEntries(unknownEntries.map { it.entry })
            }
            // Failed entries are handed to saveFailedEntries under this profile and are not logged
            // in logResults.
            if (failedEntries.isEmpty()) return
            repository.saveFailedEntries(profileId, failedEntries.map { it.entry })
        }

        private suspend fun logResults(
            okEntries: List<AchievementEntryWithTraceId>,
            unknownEntries: List<AchievementEntryWithTraceId>,
            logger: AchievementEventLogger,
            profileId: String,
            repository: AchievementDao
        ) {
            okEntries.map { entryWithTraceId ->
                val achievementId = entryWithTraceId.entry.achievementId
                val sequenceNumber = entryWithTraceId.entry.unlockRetryCount
                val ids = listOf(achievementId)
                logger.logUnlock(
                    sequenceNumber,
                    "OK",
                    ids,
                    repository.getMetadata(profileId, listOf(achievementId)),
                    entryWithTraceId.traceId
                )
            }
            unknownEntries.map { entryWithTraceId ->
                val achievementId = entryWithTraceId.entry.achievementId
                val sequenceNumber = entryWithTraceId.entry.unlockRetryCount
                val ids = listOf(achievementId)
                logger.logUnlock(
                    sequenceNumber,
                    "ERROR_UNKNOWN_ACHIEVEMENT",
                    ids,
                    repository.getMetadata(profileId, listOf(achievementId)),
                    entryWithTraceId.traceId
                )
            }
        }
    }
}
