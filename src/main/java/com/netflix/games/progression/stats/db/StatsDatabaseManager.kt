/*
 * Wraps a lazily opened, encrypted Room database of stats behind blocking calls, each of which
 * goes through getDatabase and then the statDao. getDatabase builds the database only once through
 * databaseFactory, using a key store under a fixed key name. A mutex keeps concurrent first calls
 * from opening it twice. Reads, inserts, deletes and retry updates go straight to the DAO.
 * getStatCount and saveStats also push a fresh stat list to the optional listener.
 */
package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.internal.TimeSource
import com.netflix.games.progression.stats.listener.StatsListener
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.database.encryption.DefaultSqlCipherConfigurer as DatabaseEncryption
import com.netflix.nfgsdk.internal.database.encryption.DefaultSqlCipherConfigurer as EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class StatsDatabaseManager(
    private val context: Context,
    private val listener: StatsListener? = null,
    val databaseFactory: (DatabaseEncryption, String) -> StatsDatabase = { encryption, name ->
        val builder = Room.databaseBuilder(context, StatsDatabase::class.java, name)
        encryption.configure(builder).build() as StatsDatabase
    }
) {
    private var database: StatsDatabase? = null
    private val encryptionKeyName = "stats_encryption_key"
    private val encryptionKeyStore = EncryptionKeyStore(context, encryptionKeyName)
    private val mutex = Mutex()

    fun getProfileGuids(): List<String> = getDatabase().statDao().getProfileIds()
    fun getStatsForProfile(userId: String): List<Stat> = getDatabase().statDao().findByProfile(userId)
    // Reads at most 25 of the profile's stats per call.
    fun getBatch(userId: String): List<Stat> = getDatabase().statDao().findFirstByProfile(userId, 25)

    fun getStatCount(stat: Stat): Int {
        // The listener gets that profile's stored stats before the count is read.
        notifyListener(stat.profileId)
        return getDatabase().statDao().count(stat)
    }

    fun writeStat(stat: Stat) {
        getDatabase().statDao().insert(stat)
    }

    fun saveStats(stats: List<Stat>) {
        // Notified with every stored stat after the insert, so the listener sees this
        // batch.
        getDatabase().statDao().insertAll(stats)
        notifyListener(null)
    }

    /** Deletes the stat's row; returns how many rows went, 0 when it was already gone. */
    fun deleteStat(stat: Stat): Int = getDatabase().statDao().delete(stat)

    fun removeStat(stat: Stat) {
        deleteStat(stat)
    }

    fun removeBatch(stats: List<Stat>) {
        getDatabase().statDao().deleteAll(stats)
    }

    // The first attempt time is kept once it has been set.
    fun incrementRetryCount(stat: Stat) {
        val firstAttemptTimestamp =
            if (stat.firstAttemptTimestamp == 0L) TimeSource.currentTimeMillis() else stat.firstAttemptTimestamp
        val dao = getDatabase().statDao()
        val key = stat.key
        // The in-memory stat is bumped before the update, so the caller's object and the row carry
        // the same count; for example, retryCount 2 becomes 3 in both.
        stat.retryCount = stat.retryCount + 1
        dao.updateRetry(key, stat.retryCount, firstAttemptTimestamp)
    }

    private fun notifyListener(profileId: String?) {
        // A null profileId sends every stored stat, and any other value sends only that profile's
        // stats; the query runs even when no listener is set.
        val statList = if (profileId != null) {
            getDatabase().statDao().findByProfile(profileId)
        } else {
            getDatabase().statDao().getAll()
        }
        listener?.onStats(statList)
    }

    // Opens the database once; a database whose encryption key is gone is deleted first.
    private fun getDatabase(): StatsDatabase = runBlocking(Dispatchers.IO) {
        mutex.withLock {
            // Deletion can only happen before the first open; once database is set, a later
            // missing key leaves the file alone.
            if (database == null && !encryptionKeyStore.hasKey()) {
                Log.w("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                context.deleteDatabase(DATABASE_NAME)
            }
            database ?: databaseFactory(encryptionKeyStore, DATABASE_NAME).also {
                database = it
            }
        }
    }

    companion object {
        private val DATABASE_NAME = "stats_db"
    }
}
