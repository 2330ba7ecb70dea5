/*
 * Serves player cloud-save blob requests by running each one as a coroutine that first waits for
 * the Netflix platform to be ready, then either fails it right away or passes it to an operation
 * queue. Each public request makes a new id, logs a start event with it, and launches into the
 * scope. Inside, initPlatform sets up the platform once and starts the queue with the user agent
 * and database. errorFor then picks the outcome: on error, a failure metric is logged and the
 * callback is dispatched; otherwise the request goes to the queue with the current profile guid.
 * clearCache and close act on the database and queue directly, without waiting for setup.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.NetworkMonitor as GamesMetric
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as BlobDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl as BlobDatabaseImpl
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.queue.OperationQueueManager as BlobOperationQueue
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The default scope pairs the IO dispatcher with a SupervisorJob, so one failed request coroutine
 * does not cancel the other requests or the queue.
 */
internal class BlobStoreClientImpl(
    private val compositeMetrics: CloudSaveMetrics,
    context: GameAppContext,
    private val platform: NetflixPlatform,
    private val gamesMetric: GamesMetric,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) : CloudSaveBlobStore {
    /**
     * Only the database set here when initPlatform first succeeds is passed to the queue;
     * clearCache and close always use whatever this field holds at the time.
     */
    @JvmField
    var database: BlobDatabase =
        BlobDatabaseImpl(context.context, compositeMetrics)
    /**
     * Marked volatile so the unlocked check at the top of initPlatform sees a status written under
     * the mutex by another coroutine. It stays non-OK after a failed setup, so later requests try
     * again.
     */
    @Volatile
    private var platformStatus = StatusCode.UNKNOWN
    /**
     * Set only inside the lock after a successful setup, and read by every request once
     * initPlatform returns.
     */
    private var userAgent: UserAgent? = null
    private val initMutex = Mutex()
    /**
     * Built with the scope's coroutine context, so queued work runs on the same dispatcher and
     * under the same job as the requests.
     */
    private val queue = BlobOperationQueue(
        compositeMetrics,
        context.context,
        gamesMetric,
        scope.coroutineContext,
    )

    init {
        // Setup starts as soon as the object is built, so it is usually done before the first
        // request arrives; each request still calls initPlatform itself to wait for it.
        scope.launch {
            initPlatform()
        }
    }

    /**
     * Checks the status twice. The cheap check outside the lock returns at once when setup is
     * done. The second check inside the lock stops a waiting caller from running setup again.
     * Example: two requests both see UNKNOWN; the first takes the lock and starts the queue, the
     * second waits, then finds OK and returns without starting the queue again.
     */
    private suspend fun initPlatform(): StatusCode {
        if (this.platformStatus == StatusCode.OK) {
            return this.platformStatus
        }

        initMutex.withLock {
            if (this.platformStatus == StatusCode.OK) {
                return this.platformStatus
            }

            val status = this.platform.awaitInitialization()
            if (status.isSucceeded) {
                this.userAgent = this.platform.serviceManager.getAgent(UserAgent::class.java)
                // The queue is started before the status becomes OK, so any caller that reads OK
                // finds the queue already running.
                this.queue.start(userAgent!!, this.database)
                Log.info("nf_BlobStoreClientImpl", "Netflix platform init success")
            } else {
                Log.error("nf_BlobStoreClientImpl", "Netflix platform init failed with ${status.statusCode}")
            }
            this.platformStatus = status.statusCode
        }
        return this.platformStatus
    }

    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        // One new id per request links its start event, any failure event and the queued
        // operation.
        val playerId = CloudSaveUtils.newId()
        compositeMetrics.logReadStarted(playerId, CloudSaveReadType.getIds)
        scope.launch {
            val platformStatus = initPlatform()
            // The profile guid is read again on every request, so a profile change after setup
            // applies to later calls.
            val profileGuid = this@BlobStoreClientImpl.userAgent?.currentProfileGuid
            errorFor(platformStatus, profileGuid)?.let { error ->
                compositeMetrics.logReadFailed(
                    playerId = playerId,
                    readType = CloudSaveReadType.getIds,
                    item = null,
                    size = null,
                    status = CloudSaveStatus.fromErrorCode(error.code),
                )
                // On failure the queue is never touched; the caller only gets the error through
                // the dispatched callback.
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                // errorFor returns null only when the guid is non-empty, so the non-null assertion
                // holds here.
                queue.getPlayerBlobs(playerId, profileGuid!!, callback)
            }
        }
    }

    override fun writePlayerBlob(
        blobId: String,
        container: BlobContainer,
        callback: Callback<WritePlayerBlobResult>,
    ) {
        val playerId = CloudSaveUtils.newId()
        compositeMetrics.logWriteStarted(playerId, CloudSaveWriteType.saveSlot, blobId, null, container.blob)
        scope.launch {
            val platformStatus = initPlatform()
            val profileGuid = this@BlobStoreClientImpl.userAgent?.currentProfileGuid
            // An empty or missing blob is rejected before it is queued.
            val error = errorFor(platformStatus, profileGuid) ?: run {
                // This check runs only after the platform and profile checks pass, so those errors
                // come first. Example: if the platform is not OK and the blob is empty, the caller
                // gets -2, not -1005.
                if (container.blob == null || container.blob!!.size == 0) {
                    return@run Error(-1005)
                }
                null
            }

            error?.let { error ->
                compositeMetrics.logWriteFailed(
                    playerId = playerId,
                    writeType = CloudSaveWriteType.saveSlot,
                    item = blobId,
                    status = CloudSaveStatus.fromErrorCode(error.code),
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                // The blob is encoded only once every check has passed.
                val encodedBlob = CloudSaveUtils.encodeBlob(container.blob)
                queue.writePlayerBlob(playerId, profileGuid!!, blobId, encodedBlob, callback)
            }
        }
    }

    override fun readPlayerBlob(blobId: String, callback: Callback<ReadPlayerBlobResult>) {
        val playerId = CloudSaveUtils.newId()
        compositeMetrics.logReadStarted(playerId, CloudSaveReadType.readId, blobId)
        scope.launch {
            val platformStatus = initPlatform()
            val profileGuid = this@BlobStoreClientImpl.userAgent?.currentProfileGuid
            errorFor(platformStatus, profileGuid)?.let { error ->
                compositeMetrics.logReadFailed(
                    playerId = playerId,
                    readType = CloudSaveReadType.readId,
                    item = blobId,
                    size = null,
                    status = CloudSaveStatus.fromErrorCode(error.code),
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                queue.readPlayerBlob(playerId, profileGuid!!, blobId, callback)
            }
        }
    }

    override fun deletePlayerBlob(blobId: String, callback: Callback<DeletePlayerBlobResult>) {
        val playerId = CloudSaveUtils.newId()
        // A delete is logged as a write event of type deleteSlot, with its own matching failure
        // event below.
        compositeMetrics.logWriteStarted(playerId, CloudSaveWriteType.deleteSlot, blobId, null)
        scope.launch {
            val platformStatus = initPlatform()
            val profileGuid = this@BlobStoreClientImpl.userAgent?.currentProfileGuid
            errorFor(platformStatus, profileGuid)?.let { error ->
                compositeMetrics.logWriteFailed(
                    playerId = playerId,
                    writeType = CloudSaveWriteType.deleteSlot,
                    item = blobId,
                    status = CloudSaveStatus.fromErrorCode(error.code),
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                queue.deletePlayerBlob(playerId, profileGuid!!, blobId, callback)
            }
        }
    }

    override fun resolveConflict(
        blobId: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>,
    ) {
        val playerId = CloudSaveUtils.newId()
        // Conflict resolution has its own start and failure logging, which records the chosen
        // resolution.
        compositeMetrics.logResolveStarted(playerId, resolution, blobId)
        scope.launch {
            val platformStatus = initPlatform()
            val profileGuid = this@BlobStoreClientImpl.userAgent?.currentProfileGuid
            errorFor(platformStatus, profileGuid)?.let { error ->
                compositeMetrics.logResolveFailed(
                    playerId = playerId,
                    resolution = resolution,
                    item = blobId,
                    size = null,
                    status = CloudSaveStatus.fromErrorCode(error.code),
                )
                CloudSaveUtils.dispatchCallback { callback.onResult(NetflixResult.withError(error)) }
            } ?: run {
                queue.resolveConflict(playerId, profileGuid!!, blobId, resolution, callback)
            }
        }
    }

    /**
     * Runs on the caller's thread with no lock and no wait for setup, so it can run while requests
     * are still in flight.
     */
    override fun clearCache() {
        this.database.clearDatabase()
        this.queue.clear()
    }

    /**
     * Closes the database and then the queue; the scope is not cancelled here, so coroutines
     * already launched keep running.
     */
    fun close() {
        this.database.close()
        this.queue.close()
    }

    companion object {
        /**
         * Checks run in order: a platform status other than OK gives -2 with the status text, then
         * a missing or empty profile guid gives -3, and null means the request may proceed.
         */
        private fun errorFor(status: StatusCode, profileGuid: String?): Error? =
            when {
                status != StatusCode.OK -> Error(-2, status.toString())
                profileGuid.isNullOrEmpty() -> Error(-3)
                else -> null
            }
    }
}
