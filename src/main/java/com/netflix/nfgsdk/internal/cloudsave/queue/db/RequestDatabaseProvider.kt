package com.netflix.nfgsdk.internal.cloudsave.queue.db

import android.content.Context
import androidx.room.Room
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.database.encryption.DefaultSqlCipherConfigurer as EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Wrapper around [RequestDatabase] instance creation to ensure that a database instance is created only when used.
 * Manages the encryption passphrase for [RequestDatabase].
 */
class RequestDatabaseProvider(private val context: Context) {

    /**
     * Changing this alias makes hasKey false, so the stored database is wiped on next first
     * access.
     */
    private val encryptionKeyStore = EncryptionKeyStore(
        context,
        "pending_operation_db_encryption_key",
    )

    /** Mutex to enforce synchronized write access to [database]. */
    private val mutex = Mutex()

    /**
     * [RequestDatabase] instance.
     * NOTE: this must only be initialized lazily during read/write access to ensure that encryption is verified.
     *
     * Use [getDatabase] to access.
     */
    private var database: RequestDatabase? = null

    /**
     * Returns an instance of [RequestDatabase].
     *
     * This method makes sure only a single active instance is accessible at a time.
     * If no instance exists yet and the encryption key is missing, the database file is deleted first.
     */
    private suspend fun getDatabase(): RequestDatabase = withContext(Dispatchers.IO) {
        // The check, delete and build share one lock so concurrent callers neither build two
        // instances nor delete the file after another caller has opened it.
        mutex.withLock {
            // The key check runs only before the first build. A file left without its key is
            // deleted rather than opened, so any queued entries in it are lost.
            if (database == null && !encryptionKeyStore.hasKey()) {
                Log.log(TAG, "Database key not found. Clear Request database.")
                context.deleteDatabase(DATABASE_NAME)
            }

            // After the first build the instance is reused for this provider's lifetime.
            database ?: buildDatabase().also { database = it }
        }
    }

    suspend fun saveEntry(entry: RequestEntry) {
        getDatabase().requestDao().insert(entry)
    }

    suspend fun deleteOperation(gameCode: String, groupKey: String, operationId: String) {
        getDatabase().requestDao().delete(
            gameCode = gameCode,
            groupKey = groupKey,
            operationId = operationId,
        )
    }

    suspend fun findEntry(gameCode: String, groupKey: String): RequestEntry? {
        return getDatabase().requestDao().find(gameCode, groupKey)
    }

    suspend fun countEntries(): Int {
        return getDatabase().requestDao().count()
    }

    suspend fun loadEntries(): List<RequestEntry> {
        return getDatabase().requestDao().getAll()
    }

    /**
     * Clears all tables of the database, blocking until done.
     */
    fun clearAll() {
        // Blocks the calling thread while the work runs on the IO dispatcher.
        runBlocking {
            getDatabase().clearAllTables()
        }
    }

    // The names the operation queue and its flusher call.
    suspend fun insert(entry: RequestEntry) = saveEntry(entry)

    suspend fun remove(gameCode: String, groupKey: String, operationId: String) =
        deleteOperation(gameCode, groupKey, operationId)

    suspend fun peek(gameCode: String, groupKey: String): RequestEntry? = findEntry(gameCode, groupKey)

    suspend fun size(): Int = countEntries()

    suspend fun count(): Int = countEntries()

    suspend fun getAll(): List<RequestEntry> = loadEntries()

    fun clear() = clearAll()

    /** Construct [RequestDatabase] with encryption applied by [encryptionKeyStore]. */
    private fun buildDatabase(): RequestDatabase =
        Room.databaseBuilder(context, RequestDatabase::class.java, DATABASE_NAME)
            .let(encryptionKeyStore::configure)
            .build()

    companion object {
        private const val TAG = "nf_request_db"
        private const val DATABASE_NAME = "pending_operation_db"
    }
}
