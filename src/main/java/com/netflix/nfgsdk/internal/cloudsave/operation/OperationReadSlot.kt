/*
 * Reads one cloud-save slot for a blob and container. It prefers the server copy when online and
 * falls back to locally stored slots when offline or when the online path throws. The online path
 * writes the server response into the local store, reloads the local and remote slot pair, and
 * then goes either to conflict handling or straight to finishRead. Conflict handling compares the
 * snapshot ID captured before the fetch with the one the server returned. finishRead picks the
 * result, logs the read through the metrics object and cleans up slots again.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.NetworkMonitor
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotSyncState
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.network.ReadSlotRequest
import com.netflix.nfgsdk.internal.cloudsave.network.ReadSlotResponse

internal class OperationReadSlot(
    private val blobName: String,
    private val containerName: String,
    private val userAgent: UserAgent,
    private val localStore: SlotDao,
    private val remoteStore: CloudSaveMetrics,
    private val snapshotId: String,
    private val games: NetworkMonitor,
) {
    /**
     * Any exception from the online path, including from local store writes, is mapped to a
     * status, logged, and retried as an offline read with that status. The caller then gets a
     * result built from local data instead of an exception.
     */
    suspend fun read(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "$blobName, $containerName, $snapshotId")
        ReadSlotHelper.cleanUpSlots(blobName, localStore)
        return try {
            if (!games.isOnline()) {
                readOffline(CloudSaveStatus.NETWORK)
            } else {
                doOnlineRead()
            }
        } catch (ex: Exception) {
            Log.e(TAG, "OperationReadSlot exception $ex")
            val status = ReadSlotHelper.statusFor(ex)
            remoteStore.logException(status, ex, snapshotId)
            readOffline(status)
        }
    }

    private suspend fun readOffline(
        status: CloudSaveStatus,
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "getOfflineResult $status")
        var readStatus = status
        // Statuses that forbid local reads never touch the store and pass an empty pair to
        // finishRead.
        val slots = if (!status.allowsLocalRead()) {
            SlotPair(null, null)
        } else {
            try {
                ReadSlotHelper.loadSlots(blobName, containerName, localStore)
            } catch (ex: Exception) {
                // A failing local load replaces the incoming status, so the reported status is the
                // storage failure rather than the earlier network one.
                readStatus = ReadSlotHelper.statusFor(ex)
                remoteStore.logException(readStatus, ex, snapshotId)
                SlotPair(null, null)
            }
        }
        return finishRead(readStatus, slots, null, null)
    }

    private suspend fun doOnlineRead(): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "doOnlineRead")
        val snapshotIdBeforeRead = ReadSlotHelper.getSnapshotId(blobName, containerName, localStore)
        val response = ReadSlotRequest(containerName, userAgent, snapshotId).fetch()
        val status = response.status
        if (status == CloudSaveStatus.OK || status == CloudSaveStatus.BLOB_NAME_NOT_FOUND) {
            // Mirror the remote slot into the local store, or drop the local copy if the remote has none.
            if (!ReadSlotHelper.shouldSkipLocalUpdate(response.status)) {
                if (response.data != null) {
                    localStore.insertSlot(ReadSlotHelper.toSlot(blobName, response))
                } else {
                    // For example, an OK or BLOB_NAME_NOT_FOUND response with null data removes
                    // only the row in REMOTE state, and leaves any local rows alone.
                    localStore.deleteSlot(blobName, containerName, SlotSyncState.REMOTE.ordinal)
                }
            }
        }
        Log.d(TAG, "onlineReadResponse slot: ${response.slot}  status: ${response.status}")
        val slots = ReadSlotHelper.loadSlots(blobName, containerName, localStore)
        val responseStatus = response.status
        // Only these two statuses mean the server answered about this blob. A local slot then has
        // to be checked against the server snapshot before it is returned.
        if ((responseStatus == CloudSaveStatus.OK || responseStatus == CloudSaveStatus.BLOB_NAME_NOT_FOUND) &&
            slots.hasLocalSlot
        ) {
            return handleReadConflict(response, slots, snapshotIdBeforeRead)
        }
        return finishRead(
            status = response.status,
            slots = slots,
            errorMessage = response.errorMessage,
            serverRequestId = response.serverRequestId,
        )
    }

    private suspend fun finishRead(
        status: CloudSaveStatus,
        slots: SlotPair,
        errorMessage: String?,
        serverRequestId: String?,
    ): NetflixResult<ReadPlayerBlobResult> {
        slots.log(TAG)
        var slot = slots.remoteSlot
        // Network state is checked again here, because a conflict is reported only while online
        // and otherwise falls through to local resolution.
        val result = if (!status.isError() && games.isOnline() && slots.isConflict) {
            // Report the conflict with an empty blob.
            NetflixResult.withData(
                ReadPlayerBlobResult(
                    Base64BlobContainer(null, null),
                    ReadSlotHelper.toConflict(slots),
                ),
            )
        } else if (status.allowsLocalRead()) {
            // -1001 is returned with the server's error message, if any, when local reads are
            // allowed but no slot exists.
            if (slots.isEmpty) {
                NetflixResult.withError(-1001, errorMessage)
            } else {
                slot = slots.resolvedSlot
                slotResult(slot)
            }
        } else {
            NetflixResult.withError(status.errorCode(), errorMessage)
        }
        // The revision and checksum logged are the remote slot's, unless the resolved slot was
        // returned.
        remoteStore.logRead(
            snapshotId,
            CloudSaveReadType.readId,
            containerName,
            slot?.revision,
            CloudSaveStatus.fromResult(result),
            slot?.checksum,
            serverRequestId,
        )
        ReadSlotHelper.cleanUpSlots(blobName, localStore)
        return result
    }

    /**
     * Compares the snapshot ID seen before the read with the one the server returned. If they differ, a local slot
     * waiting for upload is marked as conflicting and a conflict is returned; otherwise the local slot is uploaded
     * when online and returned.
     */
    private suspend fun handleReadConflict(
        response: ReadSlotResponse,
        slots: SlotPair,
        snapshotIdBeforeRead: String?,
    ): NetflixResult<ReadPlayerBlobResult> {
        Log.d(TAG, "handleReadConflict status: ${response.status}")
        Log.d(TAG, "snapshotIdBeforeRead: $snapshotIdBeforeRead, snapshotIdAfterRead ${response.snapshotId}")
        // For example, a stored ID "a" against a returned "b" counts as a conflict, and so does a
        // null on only one side.
        if (snapshotIdBeforeRead != response.snapshotId) {
            Log.d(TAG, "Return conflict")
            val localSlot = slots.localSlot
            if (localSlot != null && localSlot.state == SlotSyncState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal) {
                // The conflict copy is written before the waiting row is deleted under its old
                // state, so the slot content stays in the store between the two calls.
                val conflictSlot = localSlot.copy(state = SlotSyncState.CONFLICT.ordinal)
                localStore.updateSlot(conflictSlot)
                localStore.deleteSlot(localSlot.profileGuid, localSlot.slotId, localSlot.state)
            }
            // The pair still holds the original local slot, not the conflict copy, next to the
            // slot built from the response.
            val conflictSlots = SlotPair(slots.localSlot, ReadSlotHelper.toSlot(blobName, response))
            return finishRead(CloudSaveStatus.SLOT_CONFLICT, conflictSlots, null, response.serverRequestId)
        }
        Log.d(TAG, "Return local slot")
        if (!games.isOnline()) {
            Log.d(TAG, "can't sync while offline, skipping")
        } else {
            // This relies on doOnlineRead calling this method only when hasLocalSlot is true.
            val localSlot = slots.localSlot!!
            // Tagging the upload with this read's snapshotId as requestUuid ties the save to the
            // same operation in logs and requests.
            val uploadSlot = localSlot.copy(requestUuid = snapshotId)
            SaveSlotOperation(blobName, containerName, snapshotId, userAgent, localStore, uploadSlot.content.orEmpty(), remoteStore, false, games)(TAG, uploadSlot)
        }
        val status = CloudSaveStatus.OK
        // The slots are reloaded because the upload may have changed what the local store holds.
        val latestSlots = ReadSlotHelper.loadSlots(blobName, containerName, localStore)
        return finishRead(status, latestSlots, null, response.serverRequestId)
    }

    private fun slotResult(
        slot: Slot?,
    ): NetflixResult<ReadPlayerBlobResult> {
        // A null slot gives a container with null timestamp and data rather than an error.
        return NetflixResult.withData(
            ReadPlayerBlobResult(
                Base64BlobContainer(slot?.lastModified, slot?.data),
                null,
            ),
        )
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationReadSlot"
    }
}
