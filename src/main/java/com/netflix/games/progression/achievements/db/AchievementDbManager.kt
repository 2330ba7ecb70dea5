package com.netflix.games.progression.achievements.db

import android.content.Context
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.SyncDelegate
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementFilterState
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.database.encryption.DefaultSqlCipherConfigurer as DatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Provides access to the achievement database.
 *
 * To use the achievement database, create it:
 * ```
 * val database = AchievementDbManager(context)
 * ```
 */
class AchievementDbManager

    (
    private val context: Context,
) : SyncDelegate {
    private val databaseName =  "achievements_db"
    private val encryptionKeyName = "achievement_encryption_key"
    private val encryption = DatabaseEncryption(context, encryptionKeyName)
    private val mutex = Mutex()

    // Like the other flows here, the database is opened lazily on collection.
    override fun countUnlocked(profileGuid: String): Flow<Int> {
        return flow { emit(openDatabase().achievementDao()) }
            .flatMapConcat { it.countUnlocked(profileGuid) }
    }

    override fun countToNotify(profileGuid: String): Flow<Int> {
        return flow { emit(openDatabase().achievementDao()) }
            .flatMapConcat { it.countToNotify(profileGuid) }
    }

    override fun getAchievements(profileGuid: String, filter: AchievementFilter): Flow<List<AchievementEntry>> {
        // Unlocked orders come before locked ones; with neither state in the filter, an empty list
        // is passed to the query.
        val sortOrder = mutableListOf<Int>()
        if (filter.states.contains(AchievementFilterState.Unlocked)) {
            sortOrder.addAll(AchievementSortOrder.Companion.unlockedSortOrders())
        }
        if (filter.states.contains(AchievementFilterState.Locked)) {
            sortOrder.addAll(AchievementSortOrder.Companion.lockedSortOrders())
        }
        // The database opens only when the flow is collected, not when this method is called.
        return flow { emit(openDatabase().achievementDao()) }
        .flatMapConcat {
            it.observeAchievements(profileGuid, sortOrder)
        }
    }

    override suspend fun getAchievements(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().findAchievements(profileGuid)
    }


    /**
     * @param profileGuid profile whose achievements are observed
     * @return flow of the profile's achievements
     */
    fun getSnapshot(profileGuid: String) =
        flow { emit(openDatabase().achievementDao()) }
            .flatMapConcat {
                it.getSnapshot(profileGuid)
            }

    suspend fun loadAchievements(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().loadAchievements(profileGuid)
    }

    suspend fun getAllAchievements(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().getAllAchievements(profileGuid)
    }

    suspend fun queryAchievements(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().queryAchievements(profileGuid)
    }

    /**
     * @param achievementId ids of the achievements to look up
     * @param profileGuid profile that owns the achievements
     * @return matching AchievementEntry rows
     */
    suspend fun getAchievementsByIds(profileGuid: String, achievementId: List<String>): List<AchievementEntry> {
        return openDatabase().achievementDao().getAchievementsByIds(profileGuid, achievementId)
    }

    suspend fun deleteAchievement(profileGuid: String, achievementId: String): Int {
        return openDatabase().achievementDao().deleteAchievement(profileGuid, achievementId)
    }

    /**
     * Looks up metadata for the given achievement ids.
     */
    suspend fun getMetadata(
         profileGuid: String?,
         ids: List<String>?,
    ): AchievementMetadata? {
        // A null profile or a null or empty id list returns null without opening the database.
        if (profileGuid == null) {
            return null
        }
        if (ids.isNullOrEmpty()) {
            return null
        }
        val achievementEntries = getAchievementsByIds(profileGuid, ids)
        // Each array drops null fields on its own, so the three arrays can differ in length and
        // need not line up by index.
        return AchievementMetadata(
            achievementEntries.mapNotNull { it.title }.toTypedArray(),
            achievementEntries.mapNotNull { it.unlockedIconUrl }.toTypedArray(),
            achievementEntries.mapNotNull { it.lockedIconUrl }.toTypedArray()
        )
    }

    /**
     * Inserts a single achievement entry.
     */
    suspend fun insertEntry(achievement: AchievementEntry) {
        openDatabase().achievementDao().insertAll(achievement)
    }

    /**
     * Inserts multiple entries.
     */
    suspend fun insertEntries(achievements: List<AchievementEntry>) {
        openDatabase().achievementDao().insertAll(*achievements.toTypedArray())
    }

    suspend fun updateEntries(achievements: List<AchievementEntry>) {
        openDatabase().achievementDao().updateAll(*achievements.toTypedArray())
    }

    suspend fun deleteEntries(achievements: List<AchievementEntry>) {
        // One delete call per entry; after the first call openDatabase returns the cached
        // instance.
        for (achievement in achievements) {
            openDatabase().achievementDao()
                .deleteAchievement(achievement.profileGuid, achievement.achievementId)
        }
    }

    /**
     * Applies a sync update: inserts the given entries and deletes stored entries
     * of the same profile that are missing from the update.
     */
    override suspend fun syncEntries(achievements: List<AchievementEntry>) {
        if (achievements.isEmpty()) {
            return
        }

        // Only the profileGuid of the first entry is looked at.
        val profileGuid = achievements.first().profileGuid

        val dao = openDatabase().achievementDao()
        // Read before the insert, so this holds the pre-sync rows that the delete step compares
        // against.
        val currentAchievements = dao.findAchievements(profileGuid)

        // Overwrite any updates
        dao.insertAll(*achievements.toTypedArray())

        // If nothing was stored before the sync, nothing is deleted.
        if (currentAchievements.isEmpty()) {
            return
        }

        // Map current achievements by ID for quick lookup
        val existingAchievementsMap = currentAchievements.associateBy { it.achievementId }
        val updatedAchievementsMap = achievements.associateBy { it.achievementId }

        // Stored ids minus incoming ids: stored {a,b,c,d,e}, update {a,b,x} leaves {c,d,e} to
        // delete.
        val keysToDelete = existingAchievementsMap.keys.minus(updatedAchievementsMap.keys)
        val achievementsToDelete =  keysToDelete.mapNotNull { existingAchievementsMap[it] }

        // Delete achievements that are missing from the update
        deleteEntries(achievementsToDelete)
    }

    suspend fun replaceEntries(profileGuid: String, achievements: List<AchievementEntry>) {
        openDatabase().achievementDao().replaceAll(profileGuid, achievements)
    }

    suspend fun removeEntries(profileGuid: String, achievements: List<AchievementEntry>) {
        openDatabase().achievementDao().removeAll(profileGuid, achievementEntries = achievements)
    }

    suspend fun getProfileGuids(): List<String> {
        return openDatabase().achievementDao().getProfileGuids()
    }

    suspend fun isDatabaseEmpty(): Boolean {
        return openDatabase().achievementDao().isEmpty()
    }

    override suspend fun logAchievements(profileGuid: String?) {
        if (profileGuid == null) {
            return
        }
        val entries = openDatabase().achievementDao().findAchievements(profileGuid)
        Log.d(TAG, "profileGuid: $profileGuid")
        entries.forEach { entry ->
            Log.d(
                TAG,
                " lockedSortOder:${entry.lockedSortOrder} ${entry.achievementId}, " +
                    "(unlockTry:${entry.unlockRetryCount}, notifyTry:${entry.notifyRetryCount}), " +
                    "${entry.state.name}, "
            )
        }
    }

    /** Opens the database for an offline unlock; false when it can't be opened. */
    suspend fun prepareOffline(): Boolean = runCatching { openDatabase() }.isSuccess

    /** The unlocks stored locally that still wait for the server. */
    suspend fun getPendingEntries(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().queryByStates(profileGuid, AchievementState.localAwaitStates)
    }

    /** Counts one more failed send for each entry still in the state it was sent in. */
    suspend fun saveFailedEntries(profileGuid: String, achievements: List<AchievementEntry>) {
        for (achievement in achievements) {
            openDatabase().achievementDao()
                .updateUnlockRetry(profileGuid, achievement.achievementId, achievement.state.snapshot)
        }
    }

    /** The form the headless commands clear the database under. */
    fun clear() = clearDatabase()

    fun clearDatabase() {
        // Blocks the calling thread until the tables are cleared, and opens the database first if
        // it is not open yet.
        runBlocking {
            openDatabase().clearAllTables()
        }
    }

    // Read and written only inside the mutex in openDatabase; null until the first open.
    private var database: AchievementDatabase? = null

    // Serialises the open on the IO dispatcher, so concurrent first callers share one built
    // instance instead of each building their own.
    private suspend fun openDatabase() = withContext(Dispatchers.IO) {
        mutex.withLock {
            // No encryption key for the stored database: delete it before building a new one.
            if (database == null && !encryption.hasKey()) {
                Log.w("nf_achievementDbManager", "Database key not found. Clear Achievements database.")
                context.deleteDatabase(databaseName)
            }
            database ?: buildDatabase(context).also {
                database = it
            }
        }
    }

    private fun buildDatabase(context: Context) =
        Room.databaseBuilder(
            context,
            AchievementDatabase::class.java,
            databaseName
        ).let {
            // The encryption settings are applied to the builder before migrations are added and
            // the database is built.
            encryption.configure(it)
                .addMigrations(AchievementMigrations.MIGRATION_2_3)
                .build()
        }

    companion object {
        private const val TAG = "nf_achievement_db"
    }

}
