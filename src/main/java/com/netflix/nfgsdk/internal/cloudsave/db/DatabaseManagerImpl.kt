/*
 * Keeps cloud-save slots in a Room database that is opened lazily and is reached only through a
 * mutex-guarded openDatabase on the IO dispatcher. Each suspend accessor forwards to one slotDao
 * query, logs any Throwable and rethrows it wrapped in DatabaseException, so callers see a single
 * failure type. The diagnostic methods printDb and logToCl only log their failures and never
 * throw. close drops the cached instance, and the next call that needs the database builds it
 * again.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger
import com.netflix.nfgsdk.internal.database.encryption.DefaultSqlCipherConfigurer as DatabaseEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.min

class DatabaseManagerImpl(
    private val context: Context,
    private val collector: CloudSaveLogger?
) : DatabaseManager {
    /**
     * Cached handle, null until the first openDatabase and again after close; it is read and
     * assigned inside the mutex, but close clears it without taking the mutex.
     */
    private var database: CloudSaveDatabase? = null
    /**
     * Makes the null-check and the build in openDatabase atomic, so concurrent first callers share
     * one CloudSaveDatabase instead of each building one.
     */
    private val mutex = Mutex()
    /**
     * Holds the key stored under "cloud_save_encryption_key"; openDatabase checks it with hasKey,
     * and buildDatabase passes the Room builder through its configure.
     */
    private val keyStore = DatabaseEncryption(context, "cloud_save_encryption_key")

    companion object {
        private const val TAG = "nf_DatabaseManagerImpl"
    }

    override suspend fun getSlotIds(cloudSavesKey: String): List<String> {
        try {
            return openDatabase().slotDao().getSlotIds(cloudSavesKey)
        } catch (ex: Throwable) {
            Log.e(TAG, "getSlotIds exception $ex")
            // Catching Throwable also wraps coroutine cancellation and errors, so every failure
            // reaches the caller as DatabaseException with the original as its cause.
            throw DatabaseException("getSlotIds exception", ex)
        }
    }

    override suspend fun getSlotIds(cloudSavesKey: String, status: Int): List<String> {
        try {
            return openDatabase().slotDao().getSlotIdsByState(cloudSavesKey, status)
        } catch (ex: Throwable) {
            Log.e(TAG, "getSlotIds exception $ex")
            throw DatabaseException("getSlotIds exception", ex)
        }
    }

    override suspend fun saveSlot(slot: Slot) {
        try {
            openDatabase().slotDao().saveSlot(slot)
        } catch (ex: Throwable) {
            Log.e(TAG, "saveSlot exception $ex")
            throw DatabaseException("saveSlot exception", ex)
        }
    }

    override suspend fun deleteSlot(cloudSavesKey: String, slotId: String, state: Int) {
        try {
            openDatabase().slotDao().deleteSlotState(cloudSavesKey, slotId, state)
        } catch (ex: Throwable) {
            Log.e(TAG, "deleteSlot exception $ex")
            throw DatabaseException("deleteSlot exception", ex)
        }
    }

    override suspend fun deleteSlot(cloudSavesKey: String, slotId: String, requestId: String) {
        try {
            openDatabase().slotDao().deleteSlot(cloudSavesKey, slotId, requestId)
        } catch (ex: Throwable) {
            Log.e(TAG, "deleteSlot exception $ex")
            throw DatabaseException("deleteSlot exception", ex)
        }
    }

    /**
     * Calls the same DAO saveSlot as saveSlot, so an update and a save behave alike here.
     */
    override suspend fun updateSlot(slot: Slot) {
        try {
            openDatabase().slotDao().saveSlot(slot)
        } catch (ex: Throwable) {
            Log.e(TAG, "updateSlot exception $ex")
            throw DatabaseException("updateSlot exception", ex)
        }
    }

    override suspend fun getSnapshotId(cloudSavesKey: String, slotId: String, state: Int): String? {
        try {
            return openDatabase().slotDao().getSnapshotId(cloudSavesKey, slotId, state)
        } catch (ex: Throwable) {
            Log.e(TAG, "getSnapshotId exception $ex")
            throw DatabaseException("getSnapshotId exception", ex)
        }
    }

    override suspend fun getSlot(cloudSavesKey: String, slotId: String, state: Int): Slot? {
        try {
            return openDatabase().slotDao().getSlot(cloudSavesKey, slotId, state)
        } catch (ex: Throwable) {
            Log.e(TAG, "getSlot exception $ex")
            throw DatabaseException("getSlot exception", ex)
        }
    }

    override suspend fun getSlot(cloudSavesKey: String, slotId: String, requestId: String): Slot? {
        try {
            return openDatabase().slotDao().findSlot(cloudSavesKey, slotId, requestId)
        } catch (ex: Throwable) {
            Log.e(TAG, "getSlot exception $ex")
            throw DatabaseException("getSlot exception", ex)
        }
    }

    /**
     * A slot id can have rows in several states, and this variant lets the DAO pick among the
     * listed states.
     */
    override suspend fun getSlot(cloudSavesKey: String, slotId: String, states: List<Int>): Slot? {
        try {
            return openDatabase().slotDao().getSlotByStates(cloudSavesKey, slotId, states)
        } catch (ex: Throwable) {
            Log.e(TAG, "getSlot exception $ex")
            throw DatabaseException("getSlot exception", ex)
        }
    }

    override suspend fun deleteSlot(cloudSavesKey: String, slotId: String) {
        try {
            openDatabase().slotDao().deleteSlot(cloudSavesKey, slotId)
        } catch (ex: Throwable) {
            Log.e(TAG, "deleteSlot exception $ex")
            throw DatabaseException("deleteSlot exception", ex)
        }
    }

    override suspend fun deleteOtherStateSlot(cloudSavesKey: String, slotId: String, stateToKeep: Int) {
        try {
            openDatabase().slotDao().deleteOtherStateSlot(cloudSavesKey, slotId, stateToKeep)
        } catch (ex: Throwable) {
            Log.e(TAG, "deleteOtherStateSlot exception $ex")
            throw DatabaseException("deleteOtherStateSlot exception", ex)
        }
    }

    override suspend fun printDb(cloudSavesKey: String) {
        try {
            val allSlots = openDatabase().slotDao().getSlots(cloudSavesKey)
            for (item in allSlots) {
                // Takes at most the first 10 characters of content, so a 25-character content logs
                // those 10 followed by "(25)"; null content logs "" and "(null)".
                val first5charactersOrEmpty = item.content?.substring(0, min(item.content!!.length, 10)) ?: ""
                Log.d(
                    "nf_cloudsave_db", "slotId:${item.slotId}, " +
                        "state:${SlotState.fromOrdinal(item.state)}, requestId:${item.requestUuid} " +
                        "content:$first5charactersOrEmpty(${item.content?.length}), " +
                        "snapshotId:${item.getSnapshotId()}, remoteTimestamp: ${item.remoteTimestamp}")
            }
        } catch (ex: Throwable) {
            // Failures are only logged and never rethrown, so a broken database never stops a
            // caller that is only printing.
            Log.e(TAG, "printDb exception $ex")
        }
    }

    override suspend fun logToCl(cloudSavesKey: String?) {
        try {
            // A null key logs the slots of every key; a non-null key logs only that key's slots.
            val allSlots = if (cloudSavesKey == null) {
                openDatabase().slotDao().getAllSlots()
            } else {
                openDatabase().slotDao().getSlots(cloudSavesKey)
            }
            // With no collector, the query still runs but nothing is recorded.
            collector?.logSlots(allSlots)
        } catch (ex: Throwable) {
            Log.e(TAG, "logToCl exception $ex")
        }
    }

    override suspend fun getLocalAndConflictIds(cloudSavesKey: String): List<String> {
        try {
            val allSlots = openDatabase().slotDao().getSlots(cloudSavesKey)
            // Keeps every row whose state is not REMOTE; distinct then collapses ids that have
            // several such rows, so rows (a, X), (a, Y), (a, REMOTE) and (b, X) give [a, b].
            val locallySaved = allSlots.filter { it.state != SlotState.REMOTE.ordinal }
            return locallySaved.map { it.slotId }.distinct()
        } catch (ex: Throwable) {
            Log.e(TAG, "getLocalAndConflictIds exception $ex")
            throw DatabaseException("getLocalAndConflictIds exception", ex)
        }
    }

    /**
     * runBlocking holds the calling thread until the tables are cleared, and it opens the database
     * first if it is not yet open.
     */
    override fun clearDatabase() {
        runBlocking {
            openDatabase().clearAllTables()
        }
    }

    /**
     * A later accessor reopens the database through openDatabase, and it checks the key again
     * before building.
     */
    override fun close() {
        database?.close()
        database = null
    }

    // Opens the database once; a database left without its encryption key is deleted first.
    private suspend fun openDatabase() : CloudSaveDatabase {
        // Runs the open on the IO dispatcher so that building the database and deleting a file
        // stay off the caller's thread.
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                if (database == null) {
                    // The key is checked only when no instance is cached, so a key lost while the
                    // database is open goes unnoticed until it is reopened.
                    if (!keyStore.hasKey()) {
                        Log.w(TAG, "Database key not found. Clear CloudSave database.")
                        context.deleteDatabase("cloud_save_db")
                    }
                }
                // Returns the cached instance if there is one; otherwise it builds a new one and
                // stores it before leaving the lock.
                return@withContext database ?: buildDatabase(context).also {
                    database = it
                }
            }
        }
    }

    private fun buildDatabase(context: Context): CloudSaveDatabase {
        // The file name "cloud_save_db" must match the one deleted in openDatabase, or a database
        // with no key would survive.
        val builder = Room.databaseBuilder(context, CloudSaveDatabase::class.java, "cloud_save_db")
        return keyStore.configure(builder).build()
    }
}
