package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.config.SyncConfig
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.api.CloudSaveApi
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotInfo
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState

internal class ConflictResolver(
    private val playerId: String,
    slotId: String,
    requestId: String,
    userAgent: UserAgent,
    slotDao: SlotDao,
    private val resolution: ConflictResolution,
    cloudSaveApi: CloudSaveApi,
    private val syncConfig: SyncConfig
) : BaseSyncOperation<Unit>(playerId, slotId, requestId, cloudSaveApi, userAgent, slotDao) {

    /**
     * Resolves the conflict with the configured resolution and notifies about the change.
     * Any failure is reported and handled by [handleFailure].
     * @return query response
     */
    @Throws(DatabaseException::class)
    suspend fun resolve(): NetflixResult<Unit> {
        Log.d(
            "nf_cloudsave_OperationResolveConflict",
            "${getPlayerId()}, ${getSlotId()}, ${getRequestId()}, data: ${resolution.name}"
        )
        return try {
            when (resolution) {
                ConflictResolution.KEEP_REMOTE -> keepRemote()
                else -> keepLocal()
            }.also {
                // Runs after whichever branch returns, including the upload paths in keepLocal
                // that never reach finish.
                CloudSaveSync.notifyChanged(getPlayerId(), getSlotDao())
            }
        } catch (ex: Exception) {
            // Any exception from either branch goes to handleFailure. A DatabaseException thrown
            // during its retry still reaches the caller.
            return handleFailure(ex)
        }
    }

    @Throws(DatabaseException::class)
    override suspend fun storeSlot(slot: Slot, force: Boolean) {
        // conflict resolution, mark local dirty to ensure upload
        slot.state = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        super.storeSlot(slot, force)
    }

    /**
     * Attempts to resolve keeping the local slot
     * @return query response
     */
    @Throws(DatabaseException::class)
    private suspend fun keepLocal(): NetflixResult<Unit> {
        // Passing true drops the revision, so the kept slot is stored and uploaded with a null
        // revision.
        val localSlot = getLocalSlot(true)
        if (localSlot == null) {
            // no local slot to keep
            return finish(null)
        }
        return when (syncConfig.isUploadEnabled()) {
            true -> {
                storeSlot(localSlot, false)
                // A slot pending delete is sent through an UploadOperation built with true for
                // that case, instead of a plain upload.
                if (!localSlot.isPendingDelete) {
                    uploadSlot("nf_cloudsave_OperationResolveConflict", localSlot)
                } else {
                    Log.d(
                        "nf_cloudsave_OperationResolveConflict",
                        "doing pending delete for local resolve case ${getPlayerId()}, ${getSlotId()}, ${getRequestId()}"
                    )
                    val outcome = UploadOperation(
                        getPlayerId(),
                        getSlotId(),
                        userAgent,
                        getSlotDao(),
                        getCloudSaveApi(),
                        localSlot.requestId ?: CloudSaveSync.newRequestId(),
                        true,
                        syncConfig
                    ).handleOnlineDeleteRequest("nf_cloudsave_OperationResolveConflict", localSlot)
                    Log.d(
                        "nf_cloudsave_OperationResolveConflict",
                        "previousUpload result ${getPlayerId()}, ${getSlotId()}, ${getRequestId()}, ${outcome.result.error?.code}"
                    )
                    // A missing error maps to code 0 before conversion to a status.
                    val status = CloudSaveStatus.fromCode(outcome.result.error?.code ?: 0)
                    toResult(status, getSlotId(), null, null, outcome.result.error?.message, outcome.tag)
                }
            }
            // With upload disabled the slot is only stored, forced, and stays marked for upload.
            // Its revision is null here.
            false -> keepSlot(localSlot)
        }
    }

    /**
     * Attempts to resolve keeping the remote slot
     * @return query response
     */
    @Throws(DatabaseException::class)
    private suspend fun keepRemote(): NetflixResult<Unit> {
        // Drops every other state of this slot, so only the REMOTE row survives. If none exists,
        // finish gets a null revision.
        getSlotDao().retainOnly(getPlayerId(), getSlotId(), SlotState.REMOTE.ordinal)
        val remoteSlot = getSlotDao()
            .findSlot(
                getPlayerId(),
                getSlotId(),
                SlotState.REMOTE.ordinal
            )
        return finish(remoteSlot?.revision)
    }

    /**
     * Attempts to resolve keeping the given slot
     * @param slot the slot to keep
     * @return query response
     */
    @Throws(DatabaseException::class)
    private suspend fun keepSlot(slot: Slot): NetflixResult<Unit> {
        storeSlot(slot, true)
        return finish(slot.revision)
    }

    /**
     * Builds a successful result for the given revision and notifies about the change.
     *
     * @param revision the resulting revision, or null if none
     * @return query response
     */
    @Throws(DatabaseException::class)
    private suspend fun finish(revision: String?): NetflixResult<Unit> {
        val response: NetflixResult<Unit> = toResult(CloudSaveStatus.OK, getSlotId(), revision, null, null, null)
        return response.also {
            CloudSaveSync.notifyChanged(getPlayerId(), getSlotDao())
        }
    }

    /**
     * Returns a copy of the conflicting slot, or of the latest offline slot if there is
     * no conflicting one, marked as in flight.
     *
     * @param resolveLocal whether the revision is dropped from the copy
     * @return an updated Slot, or null if none
     */
    @Throws(DatabaseException::class)
    private suspend fun getLocalSlot(resolveLocal: Boolean): Slot? {
        // A CONFLICT slot takes precedence. The latest pending-state slot is used only when there
        // is none.
        var synchronizedSlot: Slot? = getSlotDao().findSlot(getPlayerId(), getSlotId(), SlotState.CONFLICT.ordinal)
        if (null == synchronizedSlot) {
            synchronizedSlot = getSlotDao().findSlotIn(
                getPlayerId(),
                getSlotId(),
                SlotState.pendingStates(),
            ) ?: return null
        }
        val revision = synchronizedSlot.revision
        // Only the handleFailure retry passes false, keeping the revision on the copy.
        val effectiveRevision = if (resolveLocal) null else revision
        return Slot(
            getPlayerId(),
            getSlotId(),
            synchronizedSlot.data,
            SlotState.LOCAL_IN_FLIGHT.ordinal,
            effectiveRevision,
            getRequestId(),
            null
        )
    }

    /**
     * Reports the failure, then retries the resolution without throwing to the caller.
     * @param cause the root cause
     * @return query response
     */
    @Throws(DatabaseException::class)
    private suspend fun handleFailure(cause: Exception): NetflixResult<Unit> {
        getCloudSaveApi().reportError(
            CloudSaveSync.errorTypeOf(cause),
            cause,
            playerId
        )
        // The retry never uploads. KEEP_REMOTE repeats the local prune, and the local case only
        // stores the slot, or finishes with no revision if there is nothing to keep.
        return when (resolution) {
            ConflictResolution.KEEP_REMOTE -> keepRemote()
            else -> getLocalSlot(resolveLocal = false)?.run { keepSlot(this) }
                ?: finish(null)
        }
    }

    override fun buildResult(
        status: CloudSaveStatus,
        slotId: String?,
        revision: String?,
        info: SlotInfo?,
        message: String?,
        detail: String?
    ): NetflixResult<Unit> {
        val errCode = CloudSaveSync.resolveStatus(status, slotId, getPlayerId(), userAgent.currentProfileGuid)
        // Every outcome is reported with the chosen resolution, failures included.
        getCloudSaveApi().reportResult(getRequestId(), resolution, slotId, revision, errCode, null, detail)
        return when (errCode) {
            // SLOT_CONFLICT counts as success, so the caller gets data rather than an error.
            CloudSaveStatus.OK, CloudSaveStatus.SLOT_CONFLICT -> NetflixResult.withData(Unit)
            else -> NetflixResult.withError(errCode.errorCode(), message)
        }
    }

    companion object
}
