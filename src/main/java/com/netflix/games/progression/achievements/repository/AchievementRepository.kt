package com.netflix.games.progression.achievements.repository

import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.connectivity.ConnectivityApi
import com.netflix.games.progression.achievements.LifecycleId
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementDbManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.events.AchievementEventLogger
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The current profile's unlocked achievements that the player has yet to be told of, which the
 * unlock popup shows, and their marking as told once shown.
 */
class AchievementRepository(
    private val userAgent: UserAgent?,
    private val dao: AchievementDbManager,
    private val store: AchievementStore,
    private val notifications: AchievementEventLogger,
    private val connectivity: ConnectivityApi,
) {
    fun observeEntries(): Flow<List<AchievementEntry>> {
        val profileGuid = userAgent?.currentProfileGuid ?: return flowOf(emptyList())
        return dao.getSnapshot(profileGuid).map { entries -> entries.filter { AchievementState.isNotifyUser(it.state) } }
    }

    suspend fun loadEntries(): List<AchievementEntry> {
        val profileGuid = userAgent?.currentProfileGuid ?: return emptyList()
        return dao.getAchievements(profileGuid).filter { AchievementState.isNotifyUser(it.state) }
    }

    /**
     * The player has been shown these achievements: an online unlock waits for the server's read
     * receipt, which is asked for at once when online; an offline unlock still waits for its unlock
     * to reach the server.
     */
    suspend fun markNotified(ids: List<String>) {
        val profileGuid = userAgent?.currentProfileGuid ?: return
        val entries = dao.getAchievementsByIds(profileGuid, ids).filter { AchievementState.isNotifyUser(it.state) }
        if (entries.isEmpty()) return
        val told = entries.map {
            it.copy(
                state = if (it.state == AchievementState.UNLOCKED_NOTIFY_USER) AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY
                else AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY
            )
        }
        dao.updateEntries(told)
        notifications.logNotificationShown(
            LifecycleId.generate(), NotificationSource.sdk, entries.map { it.achievementId }, dao.getMetadata(profileGuid, ids)
        )
        val awaitRead = told.filter { it.state == AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY }
        if (awaitRead.isEmpty() || !connectivity.hasValidatedInternet()) return
        val read = store.markRead(profileGuid, awaitRead, null)
            .filter { it.status == AchievementStatus.OK }
            .mapNotNull { it.entry }
        if (read.isNotEmpty()) {
            dao.updateEntries(read)
        }
    }
}
