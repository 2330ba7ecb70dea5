/*
 * Saves one named slot for a profile and game. It uploads the slot when the client reports being
 * online and network use is not skipped; otherwise it keeps the slot in the local database. write
 * resolves the slot and hands it to storeSlot, which picks the stored state, and then either
 * uploads or builds an offline success. Each path that completes refreshes SlotSync from the
 * database. Exceptions go to handleError, which maps them to a SyncResult. buildResult reports
 * every outcome as a saveSlot metric before wrapping it in a NetflixResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SyncResult
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.SlotRecord
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.metrics.MetricsReporter
import com.netflix.games.connectivity.NetworkMonitor as GamesClient

/**
 * Operation for saving local slot data
 */
class SaveSlotOperation(
        profileId: String,
        gameId: String,
        deviceId: String,
        userAgent: UserAgent,
        db: SlotDatabase,
        private val slotName: String,
        metrics: MetricsReporter,
        private val skipNetwork: Boolean,
        private val client: GamesClient
) : SlotOperation<WritePlayerBlobResult>(profileId, gameId, deviceId, metrics, userAgent, db) {

    /**
     * Execute.
     * @return operation result
     */
    @Throws(DatabaseException::class)
    suspend fun write(): NetflixResult<WritePlayerBlobResult> {
        // The slot is fetched and resolved outside the try block, so a DatabaseException raised
        // here reaches the caller instead of handleError.
        val localSlot = SlotSync.resolve(profileId, gameId, deviceId, null, slotName,
                SlotSync.fetch(profileId, gameId, database))

        return try {
            // When skipNetwork is set, the offline branch runs even if the client is online.
            if (client.isOnline() && !skipNetwork) {
                // store the slot, then upload it
                storeSlot(localSlot, false)
                // The upload's own result is returned unchanged, and the refresh after it runs
                // only if the upload does not throw.
                val remote = upload(TAG, localSlot)
                SlotSync.refresh(profileId, database)
                Log.d(TAG, "Online save response")
                remote
            } else {
                if (skipNetwork) {
                    Log.d(TAG, "skipping network!! request $profileId, $gameId, $deviceId")
                }
                // keep the slot locally until it can be uploaded
                storeSlot(localSlot, true)
                // No slot record is passed, so buildResult answers OK with
                // WritePlayerBlobResult(null).
                val offline = buildResult(SyncResult.OK, gameId, null, null, null, null)
                SlotSync.refresh(profileId, database)
                Log.d(TAG, "Offline save response")
                offline
            }
        } catch (ex: Exception) {
            Log.d(TAG, "Exception save response")
            handleError(localSlot, ex)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun storeSlot(slot: Slot, skip: Boolean) {

        // a slot already in conflict for these ids keeps this one in conflict too,
        // otherwise it waits for upload
        val matchForConflict = database.findByState(profileId, gameId, SlotState.CONFLICT.ordinal)
        // The chosen state is written onto the passed slot object before the parent stores it, so
        // the caller's slot keeps that state afterwards.
        slot.state = (if (matchForConflict != null) SlotState.CONFLICT.ordinal
        else SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)

        super.storeSlot(slot, skip)
    }

    /**
     * Handle an error hit while saving or uploading the slot
     */
    private suspend fun handleError(
            slot: Slot,
            exception: Exception
    ): NetflixResult<WritePlayerBlobResult> {
        val result = SlotSync.toSyncResult(exception)
        reporter().reportError(result, exception, deviceId)
        return try {
            // LOCAL_IN_FLIGHT is applied for this profile and game before the result kind is
            // checked, so this runs for every error kind.
            database.applyState(profileId, gameId, SlotState.LOCAL_IN_FLIGHT.ordinal)
            // For example, NETWORK and INTERNAL go on to store the slot and return OK. DISK_ACCESS
            // returns buildResult's error for that kind, while SLOT_CONFLICT still comes back as
            // data with a null blob.
            if (result != SyncResult.NETWORK && result != SyncResult.INTERNAL) {
                return buildResult(result, gameId, null, null, null, null)
            }
            // network failures keep the slot stored for a later upload
            storeSlot(slot, true)
            SlotSync.refresh(profileId, database)
            buildResult(SyncResult.OK, gameId, null, null, null, null)
        } catch (ex: Exception) {
            // A failure while applying state, storing or refreshing replaces the first result with
            // DISK_ACCESS and sends a second error report.
            reporter().reportError(SyncResult.DISK_ACCESS, ex, deviceId)
            buildResult(SyncResult.DISK_ACCESS, gameId, null, null, null, null)
        }
    }

    override fun buildResult(
            result: SyncResult,
            targetGameId: String?,
            correlationId: String?,
            slot: SlotRecord?,
            errorMessage: String?,
            errorDetails: String?
    ): NetflixResult<WritePlayerBlobResult> {
        // Every result is reported here, successes included, and the metric uses this operation's
        // gameId rather than targetGameId.
        reporter().reportSave(
                deviceId,
                CloudSaveWriteType.saveSlot,
                gameId,
                correlationId,
                result,
                null,
                errorDetails
        )
        return when (result) {
            SyncResult.OK, SyncResult.SLOT_CONFLICT -> {
                // Every call in this class passes a null slot, so these results log and return an
                // empty blob.
                if (slot == null) {
                    logResult(TAG, result, profileId, targetGameId, deviceId)
                    NetflixResult.withData(WritePlayerBlobResult(null))
                } else {
                    SlotRecord.logSlots(slot)
                    NetflixResult.withData(WritePlayerBlobResult(SlotSync.toResult(slot)))
                }
            }
            else -> NetflixResult.withError(result.code(), errorMessage)
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_OperationSaveSlot"
    }
}
