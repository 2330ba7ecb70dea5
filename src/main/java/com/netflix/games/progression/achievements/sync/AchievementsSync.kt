/*
 * Runs one achievements sync pass for an account by calling a fetcher, a merger and a notifier in
 * that fixed order. Each step gets the same transaction and synced-metrics storage, and the
 * notifier also gets the profile GUID.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.effects.SideEffects
import com.netflix.games.progression.achievements.db.SQLiteTransactionalDatabase
import com.netflix.games.progression.achievements.notifications.MetricsNotifications
import com.netflix.games.progression.achievements.storage.SyncedMetricsOperations

class AchievementsSync {
    companion object {
        suspend fun sync(
            accountId: String?,
            transaction: SQLiteTransactionalDatabase,
            syncedMetricsStorage: SyncedMetricsOperations,
            notifications: MetricsNotifications,
            profileGuid: String,
            sideEffects: SideEffects
        ) {
            // A null account skips the whole pass, so the transaction, storage and notifications
            // are not touched at all.
            if (accountId == null) {
                return
            }
            // The three steps run one after another, each waiting for the previous one.
            AchievementsFetcher(transaction, syncedMetricsStorage, accountId, sideEffects).fetch()
            AchievementsMerger.merge(accountId, transaction, syncedMetricsStorage, notifications)
            AchievementsNotifier.publish(accountId, transaction, syncedMetricsStorage, notifications, profileGuid)
        }
    }
}
