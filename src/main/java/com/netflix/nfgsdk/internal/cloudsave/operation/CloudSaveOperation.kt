/*
 * Sends one local save slot to the cloud and reconciles the local slot store with the server's
 * answer. invoke reads the newest snapshot id from the store, builds an upload request from the
 * slot and awaits it. handleResponse then branches on the returned status to insert, delete or
 * re-state rows, and asks the subclass's buildResult for the typed result. Every store call is
 * scoped by key and path. storeSlot is the shared way to write a slot back and signal a change,
 * and the remaining protected members forward to these under other names.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlot as UploadRequest
import com.netflix.nfgsdk.internal.cloudsave.remote.MutateSlotResponse as UploadResponse
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as CloudSaveDao
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotTuple as SlotConflict
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger as ErrorReporter
import kotlin.math.min
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils as SlotSync

/**
 * Subclasses supply only buildResult, which fixes the result type T; the six constructor values
 * are shared by every store and reporting call below.
 */
abstract class CloudSaveOperation<T>(
    protected val key: String,
    protected val path: String,
    protected val name: String,
    protected val metrics: ErrorReporter,
    protected val userAgent: UserAgent,
    protected val dbMetrics: CloudSaveDao
) {

    /**
     * Uploads the slot and turns the server response into a result.
     *
     * @param tag       log tag
     * @param slot      slot to upload
     */
    @Throws(DatabaseException::class)
    suspend operator fun invoke(tag: String, slot: Slot): NetflixResult<T> {
        // Read before the request is built, so the upload carries the store's newest snapshot id
        // for this key and path.
        val latestSnapshotId = SlotSync.latestSnapshotId(key, path, dbMetrics)
        // Logs only the first ten characters of content: min keeps substring inside bounds, so a
        // 4-character content logs all 4 and a 500-character one logs 10.
        Log.debug(
            tag,
            "${slot.profileGuid}, ${slot.state}, ${slot.requestUuid} LatestSnapshotId:$latestSnapshotId, content: ${
                slot.content
                    ?.substring(0, min(slot.content!!.length, 10))
            }"
        )
        // content and requestUuid are required here: if either is null, the !! throws a
        // NullPointerException before any network call is made.
        val targetRequest = UploadRequest(
            path,
            latestSnapshotId,
            slot.content!!,
            slot.requestUuid!!,
            userAgent,
            slot.profileGuid
        )
        // Suspends until the server answers; the response's status, slot name, version and ids
        // decide the branch taken in handleResponse.
        val response = targetRequest.mutateSlot()
        return handleResponse(slot, response)
    }

    abstract fun buildResult(
        statusCode: CloudSaveStatus,
        blobNameTarget: String?,
        version: String?,
        blobDetails: SlotConflict?,
        snapshotId: String?,
        blobName: String?
    ): NetflixResult<T>

    /**
     * slotFound is true when either lookup returns a row, and the || skips the second query once
     * the first matches; every branch except the last returns directly.
     */
    @Throws(DatabaseException::class)
    private suspend fun handleResponse(slot: Slot, response: UploadResponse): NetflixResult<T> {
        // look up the local slot by snapshot id first, then by its local states
        val slotFound =
            dbMetrics.findSlotBySnapshot(key, response.slotName, response.requestUuid) != null ||
                dbMetrics.findSlotInStates(key, response.slotName, SlotState.pendingOrdinals()) != null

        when (response.status) {
            CloudSaveStatus.OK -> {
                if (slotFound) {
                    // retainOnly with the REMOTE ordinal runs only for a slot known locally; the
                    // server copy built from the response is inserted in both cases.
                    dbMetrics.retainOnly(key, path, SlotState.REMOTE.ordinal)
                }
                dbMetrics.insertSlot(SlotSync.toSlot(key, response))
                return buildResult(
                    CloudSaveStatus.OK,
                    response.slotName,
                    response.version,
                    null,
                    null,
                    response.requestId
                )
            }

            // The four statuses share one path: the in-flight row for this key and path is
            // removed, and the server message is passed in the snapshotId position of buildResult.
            CloudSaveStatus.BLOB_SIZE_LIMIT_EXCEEDED,
            CloudSaveStatus.BLOB_LIMIT_EXCEEDED,
            CloudSaveStatus.PLAYER_NOT_SELECTED,
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                // keep the slot locally so that it waits for a later upload
                dbMetrics.removeSlot(key, path, SlotState.LOCAL_IN_FLIGHT.ordinal)
                // The state is changed in memory before updateSlot, so the stored row carries
                // LOCAL_OFFLINE_WAITING_UPLOAD.
                slot.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                dbMetrics.updateSlot(slot)
                return buildResult(
                    response.status,
                    response.slotName,
                    response.version,
                    null,
                    response.message,
                    response.requestId
                )
            }

            // The row matching the response's request id is deleted only when the slot was found,
            // while the REMOTE row is removed in either case.
            CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                if (slotFound) {
                    dbMetrics.deleteSlotBySnapshot(key, path, response.requestUuid)
                }
                dbMetrics.removeSlot(key, path, SlotState.REMOTE.ordinal)
                return buildResult(
                    response.status,
                    response.slotName,
                    response.version,
                    null,
                    response.message,
                    response.requestId
                )
            }

            CloudSaveStatus.SLOT_CONFLICT -> {
                // store the remote slot, then keep the local one beside it as the conflicting copy
                val remoteSlot = SlotSync.toSlot(key, response)
                dbMetrics.insertSlot(remoteSlot)
                // Without a local slot, no conflict copy is stored and the result reports NETWORK
                // rather than SLOT_CONFLICT, although the remote row has already been inserted.
                if (!slotFound) {
                    return buildResult(
                        CloudSaveStatus.NETWORK,
                        response.slotName,
                        response.version,
                        null,
                        null,
                        response.requestId
                    )
                }
                // The row for this request is replaced by a copy of the uploaded slot, so that
                // findConflict can pair it with the remote row; the result's version comes from
                // the remote side, or null if there is none.
                dbMetrics.deleteSlotBySnapshot(key, path, response.requestUuid)
                dbMetrics.insertSlot(SlotSync.copySlot(key, slot))
                val blobDetails = SlotSync.findConflict(key, path, dbMetrics)
                return buildResult(
                    response.status,
                    path,
                    blobDetails.remote?.version,
                    blobDetails,
                    null,
                    response.requestId
                )
            }

            else -> {
                // Any other status is reported under name, and the slot is written back with a
                // fresh remote timestamp; control then falls through to the OK result below.
                metrics.report(response.status, null, name)
                storeSlot(slot, true)
            }
        }

        // Reached only from the else branch, with blobNameTarget set to path and version left
        // null.
        return buildResult(
            CloudSaveStatus.OK,
            path,
            null,
            null,
            null,
            response.requestId
        )
    }

    @Throws(DatabaseException::class)
    open suspend fun storeSlot(slot: Slot, refreshId: Boolean) {
        // When refreshId is true, the slot is stamped with the SDK's current time string before
        // saving; when it is false, the slot keeps its existing timestamp.
        if (refreshId) {
            slot.remoteTimestamp = TimeSource.sdkTimeString()
        }
        // update database
        dbMetrics.retainOnly(key, path, SlotState.REMOTE.ordinal)
        dbMetrics.updateSlot(slot)

        // Called only after both writes, so the change is signalled once the store has been
        // updated.
        SlotSync.notifyChanged(key, dbMetrics)
    }

    // The ids, the store, the logger and the steps under the names the operations use.
    protected val profileId get() = key
    protected val gameId get() = path
    protected val deviceId get() = name
    protected val database get() = dbMetrics
    protected fun reporter() = metrics
    protected fun getPlayerId() = key
    protected fun getSlotId() = path
    protected fun getRequestId() = name
    protected fun getSlotDao() = dbMetrics
    protected fun getCloudSaveApi() = metrics

    /**
     * upload and uploadSlot both run the full invoke flow, including every store change made in
     * handleResponse.
     */
    @Throws(DatabaseException::class)
    protected suspend fun upload(tag: String, slot: Slot) = invoke(tag, slot)

    @Throws(DatabaseException::class)
    protected suspend fun uploadSlot(tag: String, slot: Slot) = invoke(tag, slot)

    protected fun toResult(
        statusCode: CloudSaveStatus,
        blobNameTarget: String?,
        version: String?,
        blobDetails: SlotConflict?,
        snapshotId: String?,
        blobName: String?
    ) = buildResult(statusCode, blobNameTarget, version, blobDetails, snapshotId, blobName)

    protected fun logResult(tag: String, statusCode: CloudSaveStatus, slotName: String, version: String?, snapshotId: String?) =
        logSendResponse(tag, statusCode, slotName, version, snapshotId)

    companion object {
        // logSendResponse is static and uses no instance state, so it can be called without an
        // operation; the logged line ends with a trailing comma and space.
        @JvmStatic
        fun logSendResponse(
            tag: String,
            statusCode: CloudSaveStatus,
            slotName: String,
            version: String?,
            snapshotId: String?
        ) {
            Log.debug(tag, "sendResponse: $slotName, $version, $snapshotId, ${statusCode.name}, ")
        }
    }
}
