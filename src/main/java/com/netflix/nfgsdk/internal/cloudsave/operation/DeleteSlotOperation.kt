/*
 * Deletes one player's cloud-save slot for a game and reconciles the local slot database with the
 * server. delete first rewrites the local slot row. It then either answers at once, when the
 * upload policy forbids network work, or sends a SlotUpload keyed by the slot's version and maps
 * the server's status onto database cleanup. The class keeps no mutable state of its own; every
 * step reads and writes slot rows through the DAO, keyed by playerId and gameId. Every returned
 * result is built by sendResponse, which carries OK and SLOT_CONFLICT as data and any other status
 * as an error.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.TaggedResult
import com.netflix.games.config.UploadPolicy
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.remote.PendingSlot
import com.netflix.nfgsdk.internal.cloudsave.remote.SlotUpload
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotLookupResult
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.MetricsReporter

internal class DeleteSlotOperation(
    private val playerId: String,
    private val gameId: String,
    private val userAgent: UserAgent,
    private val slotDao: SlotDao,
    private val metricsReporter: MetricsReporter,
    private val slotName: String,
    private val reportMetrics: Boolean = false,
    uploadPolicy: UploadPolicy
) {

    companion object {
        private const val TAG = "nf_cloudsave_OperationDeleteSlot"
    }

    private val uploadPolicy: UploadPolicy = uploadPolicy

    /**
     * The blob id is resolved and findSlot is called outside the try, so exceptions from those
     * calls reach the caller instead of being mapped to a status.
     */
    suspend fun delete(): TaggedResult<DeletePlayerBlobResult> {
        Log.d(TAG, "$playerId, $gameId, $slotName")
        SlotStore.prepareDelete(playerId, slotDao)
        val blobName = resolveSlotId()
        val slot = SlotStore.findSlot(
            playerId,
            gameId,
            slotName,
            null,
            null,
            blobName
        )
        return try {
            handleSlot(slot)
        } catch (e: Exception) {
            val status = SlotStore.toStatus(e)
            metricsReporter.reportError(status, e, slotName)
            // Only disk access failures are surfaced; any other failure is answered as a successful delete.
            if (status != CloudSaveStatus.DISK_ACCESS) {
                sendResponse(CloudSaveStatus.OK, null, null, null)
            } else {
                sendResponse(status, null, null, null)
            }
        }
    }
    private suspend fun handleSlot(
        curSlot: Slot
    ): TaggedResult<DeletePlayerBlobResult> {
        // The local row is rewritten before the policy check, so even when uploads are disallowed
        // the deletion is recorded locally and answered OK.
        updateSlotState(curSlot)

        val res = if (!uploadPolicy.shouldUpload()) {
            sendResponse(CloudSaveStatus.OK, null, null, null)
        } else {
            handleOnlineDeleteRequest(TAG, curSlot)
        }
        // Runs only when handleSlot completes; if anything above throws, control goes straight to
        // the catch in delete and this step is skipped.
        SlotStore.prepareDelete(playerId, slotDao)
        return res
    }

    suspend fun handleOnlineDeleteRequest(
        tag: String,
        curSlot: Slot
    ): TaggedResult<DeletePlayerBlobResult> {
        // Resolved again because updateSlotState has just saved the current slot; a conflict row,
        // if present, still takes precedence.
        val blobId = resolveSlotId()
        Log.d(
            tag,
            "handleOnlineDeleteRequest $playerId, ${curSlot.slotName()}, $slotName, $blobId"
        )

        // versionId() must be non-null; a null throws here, and the catch in delete answers it
        // according to what toStatus maps it to.
        val operation = SlotUpload(
            profileId = gameId,
            blobName = blobId,
            key = curSlot.versionId()!!,
            userAgent = userAgent,
            sessionId = playerId
        )
        val result = operation.execute()
        return processPendingSlot(curSlot, result)
    }

    private suspend fun processPendingSlot(
        curSlot: Slot,
        result: PendingSlot
    ): TaggedResult<DeletePlayerBlobResult> {
        // The cached row is looked up by the server's game id and profile rather than the
        // constructor's gameId, and whether it exists decides the cleanup below.
        val cache = slotDao.lookupSlot(playerId, result.gameId(), result.profile())
        val response = result.status()

        // Statuses that isFinal accepts are returned unchanged, with no database cleanup.
        if (SlotStore.isFinal(response)) {
            return sendResponse(response, result.tag(), null, null)
        }

        when (response) {
            CloudSaveStatus.OK -> {
                slotDao.clearSlot(playerId, gameId)
                return sendResponse(CloudSaveStatus.OK, result.tag(), null, null)
            }
            // The only branch that does not return: the server's slot is stored as a conflict, and
            // if a cached row existed it is replaced by the restored current slot before falling
            // through to the lookup below; with no cached row the conflict is answered as NETWORK.
            CloudSaveStatus.SLOT_CONFLICT -> {
                val newSlot = SlotStore.toSlot(playerId, result)
                slotDao.markConflict(newSlot)
                if (cache == null) {
                    return sendResponse(CloudSaveStatus.NETWORK, result.tag(), null, null)
                }
                slotDao.removeSlot(playerId, gameId, result.profile())
                slotDao.markConflict(SlotStore.restoreSlot(playerId, curSlot))
            }
            // A blob the server does not know counts as already deleted, so the local slot is
            // cleared and OK returned.
            CloudSaveStatus.BLOB_NAME_NOT_FOUND -> {
                slotDao.clearSlot(playerId, gameId)
                return sendResponse(CloudSaveStatus.OK, result.tag(), null, null)
            }
            // Rows in the remote state are purged as well, and the server's description is passed
            // on as the error message.
            CloudSaveStatus.BLOB_NAME_INVALID -> {
                if (cache != null) {
                    slotDao.removeSlot(playerId, gameId, result.profile())
                }
                slotDao.deleteByState(playerId, gameId, SlotState.REMOTE.ordinal)
                return sendResponse(result.status(), result.tag(), null, result.description())
            }
            CloudSaveStatus.INTERNAL -> {
                if (cache != null) {
                    slotDao.removeSlot(playerId, gameId, result.profile())
                }
                return sendResponse(result.status(), result.tag(), null, null)
            }
            else -> {
                if (cache != null) {
                    slotDao.removeSlot(playerId, gameId, result.profile())
                }
                return sendResponse(result.status(), result.tag(), null, null)
            }
        }
        // Reached only from SLOT_CONFLICT; the lookup gives sendResponse a slot, so the conflict
        // result carries blob data.
        val valid = SlotStore.lookup(playerId, gameId, slotDao)
        return sendResponse(result.status(), result.tag(), valid, null)
    }

    // A slot in conflict takes precedence over the remote one.
    private suspend fun resolveSlotId(): String? {
        val slot1 = slotDao.getSlot(playerId, gameId, SlotState.CONFLICT.ordinal)
        if (slot1 != null) {
            return slot1.blobId()
        }
        return slotDao.getRemoteBlobId(playerId, gameId, SlotState.REMOTE.ordinal)
    }

    private suspend fun updateSlotState(curSlot: Slot) {
        // Read before markRemote, so the choice reflects whether a conflict row existed on entry:
        // with one, curSlot is saved with CONFLICT's ordinal, and without one, with
        // LOCAL_OFFLINE_WAITING_UPLOAD's.
        val conflict = slotDao.getSlot(playerId, gameId, SlotState.CONFLICT.ordinal)
        slotDao.markRemote(playerId, gameId, SlotState.REMOTE.ordinal)
        curSlot.state = (
            if (conflict != null) {
                SlotState.CONFLICT.ordinal
            } else {
                SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
            }
        )

        slotDao.saveSlot(curSlot)
        SlotStore.prepareDelete(playerId, slotDao)
    }

    private fun sendResponse(
        resultStatus: CloudSaveStatus,
        tag: String?,
        result: SlotLookupResult?,
        description: String?
    ): TaggedResult<DeletePlayerBlobResult> {
        // Metrics are sent only when reportMetrics is false, the default; blobUuid is null unless
        // a lookup result was passed, which only the conflict path does.
        if (!reportMetrics) {
            val blobUuid = result?.slot()?.blobId()
            metricsReporter.report(
                slotName,
                CloudSaveWriteType.deleteSlot,
                gameId,
                blobUuid,
                resultStatus,
                tag = tag
            )
        }

        Log.d(
            TAG,
            "sendResponse: $playerId, $gameId, $slotName, ${resultStatus.name}"
        )

        val res = when (resultStatus) {
            // SLOT_CONFLICT is answered as data, not as an error; with a null lookup result the
            // DeletePlayerBlobResult holds a null blob.
            CloudSaveStatus.OK,
            CloudSaveStatus.SLOT_CONFLICT -> {
                val blob = result?.let { SlotStore.toResultData(it) }
                NetflixResult.withData(DeletePlayerBlobResult(blob))
            }
            else -> {
                // The error carries the status's code; description is non-null only on the
                // BLOB_NAME_INVALID path.
                NetflixResult.withError(resultStatus.errorCode(), description)
            }
        }

        return TaggedResult(
            result = res,
            tag = tag
        )
    }
}
