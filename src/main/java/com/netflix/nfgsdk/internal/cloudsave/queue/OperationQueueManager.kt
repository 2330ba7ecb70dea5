/*
 * Runs cloud-save blob requests one at a time for each profile and slot. Each write, read, delete
 * or conflict resolution is stored as a RequestEntry in a persistent request store, and its
 * callback is held in a CallbackStore under the same requestId. Every public request launches a
 * coroutine that enqueues the entry and then calls processNext. processNext takes the head of that
 * slot's queue under the slot's mutex, removes the entry and its callback, and hands the request
 * to BlobClient by operation ordinal. start must run first, because it sets the lateinit fields
 * and attaches BlobClient and the resumer to the shared stores.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.connectivity.NetworkMonitor as SdkDependencies
import com.netflix.games.internal.TimeSource
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.BlobClient
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as SlotFactory
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as CloudSaveDatabase
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabaseProvider as RequestStore
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import com.netflix.nfgsdk.internal.cloudsave.queue.QueueOperation as OperationType
import com.netflix.nfgsdk.internal.cloudsave.queue.RequestQueueFlusher as QueueResumer

class OperationQueueManager(
    service: CloudSaveService,
    context: Context,
    dependencies: SdkDependencies,
    override val coroutineContext: CoroutineContext
) : RequestProcessor, CoroutineScope {

    /**
     * Built here but usable only after start attaches the user agent and database to it.
     */
    private val blobClient = BlobClient(service, context, coroutineContext, dependencies)
    private val requestStore = RequestStore(context)
    private val db = CallbackStore()
    // One lock per (profileId, slotId) queue.
    private val slotLocks: ConcurrentHashMap<Pair<String, String>, Mutex> = ConcurrentHashMap()
    /**
     * A single mutex for all slots, so inserts into the two stores are serialized even across
     * different slots.
     */
    private val queueLock: Mutex = Mutex()
    /**
     * Receives this manager as its RequestProcessor, and in start it gets the same requestStore
     * and callback store that this class reads and writes.
     */
    private val queue = QueueResumer(this, coroutineContext)

    /**
     * Reading this before start throws UninitializedPropertyAccessException, and both processNext
     * and getPlayerBlobs read it.
     */
    lateinit var application: CloudSaveDatabase
    lateinit var userAgent: UserAgent

    companion object {
        private const val TAG = "nf_cloudsave_operationQueueManager"
    }

    fun start(userAgent: UserAgent, database: CloudSaveDatabase) {
        application = database
        this.userAgent = userAgent
        blobClient.attach(userAgent, database)
        queue.attach(userAgent, requestStore, db)
    }

    private fun enqueueAndProceed(
        profileId: String,
        slotId: String,
        type: OperationType,
        data: String?,
        callback: Any,
        requestId: String
    ) {
        // Returns at once, and the callback fires later from BlobClient. Across separate launches,
        // a request's place in the queue is set by the order in which they acquire queueLock.
        launch {
            Log.debug(TAG, "enqueueAndProceed $slotId $type, $requestId")
            queueOperation(profileId, slotId, type, data, callback, requestId)
            processNext(profileId, slotId)
        }
    }

    // Handles only the first queued request of the (profileId, slotId) queue.
    override suspend fun processNext(profileId: String, slotId: String) {
        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so concurrent callers for one
        // pair end up sharing a single Mutex. Entries are kept for the life of the manager.
        val lock = slotLocks.getOrPut(Pair(profileId, slotId)) { Mutex() }
        lock.withLock {
            val entry = requestStore.peek(profileId, slotId)
            if (entry == null) {
                Log.debug(TAG, "no entry to dequeue. $profileId $slotId")
                return
            }
            val requestId = entry.requestId
            val type = entry.type
            Log.debug(
                TAG,
                "got lock $profileId $slotId, $requestId, $type, reqDb.size: ${requestStore.size()}, callback.size: ${db.size()}"
            )
            // The callback exists only in memory. An entry whose callback is not held in this
            // instance has nothing to reply to.
            val callback = db.get(requestId)
            // This check only throws when debug logging is on. Otherwise an entry without a
            // callback is dropped from the queue.
            if (callback == null && Log.isDebugEnabled()) {
                throw IllegalStateException(
                    "entry present but callback is null $requestId, $entry, ${requestStore.size()}keys: ${db.keys()}"
                )
            }
            if (callback == null) {
                Log.debug(TAG, "no callback for $requestId, dropping entry $profileId $slotId")
                requestStore.remove(profileId, slotId, requestId)
                return
            }
            val slot = SlotFactory.create(profileId, slotId, requestId, entry.timestamp, entry.data)
            Log.debug(TAG, "processing $profileId, $slotId, $requestId, callback.size: ${db.size()}")
            // Both removals happen before dispatch, so the peek in the SAVE branch sees the entry
            // after this one. If dispatch fails, the entry is already gone.
            requestStore.remove(profileId, slotId, requestId)
            db.remove(requestId)
            when (type) {
                OperationType.SAVE.ordinal -> {
                    // Tells the client whether another save is already waiting for this slot.
                    val next = requestStore.peek(profileId, slotId)
                    // For example, a queue of [SAVE r1, SAVE r2] processes r1 with hasPendingSave
                    // true, while [SAVE r1, READ r2] gives false.
                    val hasPendingSave = next != null && next.type == OperationType.SAVE.ordinal
                    blobClient.saveSlot(slot, hasPendingSave, application, callback as Callback<WritePlayerBlobResult>)
                }
                OperationType.READ.ordinal -> {
                    // Falls back to SlotFactory's default tag when the slot built from the entry
                    // has no tag.
                    val tag = slot.tag ?: SlotFactory.defaultTag()
                    blobClient.readSlot(profileId, slotId, tag, application, callback as Callback<ReadPlayerBlobResult>)
                }
                OperationType.DELETE.ordinal -> {
                    blobClient.deleteSlot(slot, application, callback as Callback<DeletePlayerBlobResult>)
                }
                OperationType.RESOLVE_CONFLICT_LOCAL.ordinal -> {
                    val tag = slot.tag ?: SlotFactory.defaultTag()
                    blobClient.resolveConflict(
                        tag,
                        profileId,
                        slotId,
                        ConflictResolution.KEEP_LOCAL,
                        application,
                        callback as Callback<Unit>
                    )
                }
                OperationType.RESOLVE_CONFLICT_REMOTE.ordinal -> {
                    val tag = slot.tag ?: SlotFactory.defaultTag()
                    blobClient.resolveConflict(
                        tag,
                        profileId,
                        slotId,
                        ConflictResolution.KEEP_REMOTE,
                        application,
                        callback as Callback<Unit>
                    )
                }
                OperationType.GET_IDS.ordinal -> {
                    // Id listing goes through getPlayerBlobs and never enqueues, so a GET_IDS
                    // entry here throws while the slot lock is held.
                    throw IllegalStateException("GetIds should not be in the queue $profileId, $slotId")
                }
                else -> Unit
            }
        }
    }

    fun writePlayerBlob(
        requestId: String,
        profileId: String,
        slotId: String,
        data: String,
        callback: Callback<WritePlayerBlobResult>
    ) {
        enqueueAndProceed(profileId, slotId, OperationType.SAVE, data, callback, requestId)
    }

    fun readPlayerBlob(
        requestId: String,
        profileId: String,
        slotId: String,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        enqueueAndProceed(profileId, slotId, OperationType.READ, null, callback, requestId)
    }

    fun deletePlayerBlob(
        requestId: String,
        profileId: String,
        slotId: String,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        enqueueAndProceed(profileId, slotId, OperationType.DELETE, null, callback, requestId)
    }

    fun resolveConflict(
        requestId: String,
        profileId: String,
        slotId: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>
    ) {
        enqueueAndProceed(
            profileId,
            slotId,
            if (resolution == ConflictResolution.KEEP_REMOTE) OperationType.RESOLVE_CONFLICT_REMOTE else OperationType.RESOLVE_CONFLICT_LOCAL,
            null,
            callback,
            requestId
        )
    }

    fun getPlayerBlobs(requestId: String, profileId: String, callback: Callback<List<String>>) {
        // Not queued, so this call does not wait behind pending operations on any slot.
        blobClient.fetchSlotIds(profileId, requestId, application, callback)
    }

    fun clear() {
        // Drops pending entries and callbacks without invoking them. slotLocks is left as it is.
        requestStore.clear()
        db.clear()
    }

    /**
     * Closes the pending-request database; this queue's scope keeps running.
     */
    fun close() = requestStore.close()

    private suspend fun queueOperation(
        profileId: String,
        slotId: String,
        type: OperationType,
        data: String?,
        callback: Any,
        requestId: String
    ) {
        // The callback is put before the entry is inserted. Otherwise a processNext on the same
        // slot, which holds only the slot lock, could peek the new entry before its callback
        // exists and then drop it or throw.
        queueLock.withLock {
            val entry = RequestEntry(
                profileId = profileId,
                slotId = slotId,
                data = data,
                timestamp = TimeSource.currentTimeMillis(),
                requestId = requestId,
                type = type.ordinal
            )
            db.put(entry.requestId, callback)
            requestStore.insert(entry)
            Log.debug(
                TAG,
                "queuing operation $profileId, $slotId, $type, ${entry.requestId},${entry.timestamp}, reqDb.size: ${requestStore.size()} callback.size: ${db.size()}}"
            )
        }
    }
}
