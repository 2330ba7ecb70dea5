/*
 * Replays cloud-save requests left in the persisted queue once a profile is active. attach stores
 * the user agent, dao and callback store, registers a profile-change listener, then triggers a
 * first flush; each trigger launches a coroutine in the flusher's own context. A flush compares
 * the row count with the callback count, and for each row whose key the callback store does not
 * claim, it registers a logging callback for that key and launches a slot flush on the processor.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestDatabaseProvider as CloudSaveDao
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry as RequestQueueRecord
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.netflix.nfgsdk.internal.cloudsave.queue.RequestProcessor as RequestStore

/**
 * Flushes queued cloud-save requests on platform init and on profile change.
 *
 * nf_cloudsave_requestQueueFlush: logged when a flush is triggered and when pending requests complete.
 */
internal class RequestQueueFlusher(
    private val store: RequestStore,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    internal companion object {
        private const val TAG = "nf_cloudsave_"

        /** Log tag for queue flush events. */
        internal const val REQUEST_QUEUE_FLUSH = TAG + "requestQueueFlush"
    }

    /**
     * Reading this before attach throws UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent

    /**
     * dao and callbackStore can only be set through attach.
     */
    lateinit var dao: CloudSaveDao
        private set
    lateinit var callbackStore: CallbackStore
        private set

    fun attach(
        userAgent: UserAgent,
        dao: CloudSaveDao,
        callbackStore: CallbackStore
    ) {
        // Fields are assigned before the listener and the first flush because triggerFlush and
        // flush read them.
        this.userAgent = userAgent
        this.dao = dao
        this.callbackStore = callbackStore

        userAgent.addListener(object : SimpleUserStatusListener() {
            override fun onProfileChange(profileChanged: Boolean) {
                triggerFlush("onProfileChange")
            }
        })

        triggerFlush("onPlatformInit")
    }

    private fun triggerFlush(reason: String) {
        // Without a profile GUID or an activated profile the trigger is simply dropped; only a
        // later profile change or another attach tries again.
        if (userAgent.currentProfileGuid == null || !userAgent.isCurrentProfileActivated()) {
            // don't attempt to flush if there is no active profile
            Log.d(REQUEST_QUEUE_FLUSH, "triggerFlush $reason - Skip, currentProfile not active")
            return
        }

        // flush runs with the launched coroutine as its receiver, so the slot-flush launches
        // inside it become that coroutine's children.
        launch { flush(reason) }
    }

    /**
     * Does nothing while the db holds no more rows than there are callbacks.
     * Otherwise every row without a pending callback is dispatched again and
     * its slot is flushed from the store.
     */
    private suspend fun CoroutineScope.flush(reason: String) {
        val dbSize = dao.count()
        val callbacksSize = callbackStore.count()
        Log.d(REQUEST_QUEUE_FLUSH, "triggerFlush reason: $reason, db.size:$dbSize, callbacks.size:$callbacksSize")

        // With 3 rows and 3 callbacks this returns without reading rows; with 4 rows and 3
        // callbacks every row is scanned.
        if (dbSize <= callbacksSize) return

        val all = dao.getAll()
        for (row in all) {
            // rows that still have a callback are skipped
            if (callbackStore.claim(row.key()) != null) continue

            // dispatch suspends until the callback is registered, so the slot flush for a row is
            // launched only after that.
            dispatch(row)

            // Launched and not awaited, so the loop moves on while each row's slot flush runs in
            // its own child coroutine.
            launch { store.flushSlot(row.slotName(), row.profileGuid()) }
        }
    }

    /** Dispatches the queued row again, logging its result. */
    private suspend fun dispatch(req: RequestQueueRecord) {
        val operation = req.operation()
        val slotName = req.slotName()
        val profileGuid = req.profileGuid()
        val key = req.key()

        // The stored Int is matched against enum ordinals, so reordering QueueOperation changes
        // how existing rows are read; a value matching no branch does nothing.
        when (operation) {
            QueueOperation.SAVE.ordinal -> callbackStore.request(key) { logSave(slotName, profileGuid, key, it) }

            QueueOperation.READ.ordinal -> callbackStore.request(key) { logRead(slotName, profileGuid, key, it) }

            QueueOperation.DELETE.ordinal -> callbackStore.request(key) { logDelete(slotName, profileGuid, key, it) }

            QueueOperation.RESOLVE_CONFLICT_LOCAL.ordinal -> callbackStore.request(key) { logResolve(slotName, profileGuid, key, it) }

            // Both conflict-resolution operations share one logger.
            QueueOperation.RESOLVE_CONFLICT_REMOTE.ordinal -> callbackStore.request(key) { logResolve(slotName, profileGuid, key, it) }

            // The thrown IllegalStateException leaves the loop, so later rows in that pass are not
            // dispatched.
            QueueOperation.GET_IDS.ordinal -> error("GetIds should not be in the queue $slotName, $profileGuid, $key")
        }
    }

    /**
     * Each logger records only the result's error along with the row's identifiers.
     */
    private fun logSave(slotName: String, profileGuid: String, key: String, result: NetflixResult<*>) {
        Log.d(REQUEST_QUEUE_FLUSH, "pending saveSlot req result:${result.error}, $slotName, $profileGuid, $key")
    }

    private fun logRead(slotName: String, profileGuid: String, key: String, result: NetflixResult<*>) {
        Log.d(REQUEST_QUEUE_FLUSH, "pending readSlot req result:${result.error}, $slotName, $profileGuid, $key")
    }

    private fun logDelete(slotName: String, profileGuid: String, key: String, result: NetflixResult<*>) {
        Log.d(REQUEST_QUEUE_FLUSH, "pending deleteSlot req result:${result.error}, $slotName, $profileGuid, $key")
    }

    private fun logResolve(slotName: String, profileGuid: String, key: String, result: NetflixResult<*>) {
        Log.d(REQUEST_QUEUE_FLUSH, "pending resolveConflict result:${result.error}, $slotName, $profileGuid, $key")
    }
}
