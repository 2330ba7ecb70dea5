/*
 * Pushes slots that were saved while offline and are waiting for upload, once the network monitor
 * reports being online. sync lists the matching slot ids for the profile, reloads each slot and
 * hands it to handleSlot, one slot at a time in sequence. handleSlot sends slots flagged for
 * deletion to PendingDeleteSync and all others to SlotConflictResolver with the local copy kept.
 */
package com.netflix.nfgsdk.internal.cloudsave.sync

import com.netflix.games.connectivity.NetworkMonitor as NetworkStatus
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.errors.ErrorReporter
import java.util.concurrent.CancellationException

class SyncPendingSlots(
    private val profileId: String,
    private val userAgent: UserAgent,
    private val slotStore: SlotDao,
    private val errorReporter: ErrorReporter,
    private val networkStatus: NetworkStatus
) {

    suspend fun sync() {
        if (!networkStatus.isOnline()) {
            Log.d("nf_cloudsave_syncPending", "can't sync while offline, skipping")
            return
        }
        // The store filters by the state's ordinal, not by the enum itself.
        val offlineWaitingSyncIndex = SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
        val slots = slotStore.slotIdsInState(profileId, offlineWaitingSyncIndex)
        slots.forEach {
            // Each id is read again in the same state; a null result skips that id and the loop
            // goes on.
            val localSlot = slotStore.slotInState(profileId, it, offlineWaitingSyncIndex) ?: return@forEach
            Log.d("nf_cloudsave_syncPending", "Syncing slot ${localSlot.slotId()}")
            handleSlot(localSlot)
        }
    }

    suspend fun handleSlot(localSlot: Slot) {
        try {
            if (localSlot.isPendingDelete) {
                Log.d("nf_cloudsave_syncPending", "handling pending delete case, ${localSlot.fileId()}, ${localSlot.slotId()}, ${localSlot.traceId()}")
                PendingDeleteSync(
                    profileId,
                    localSlot.slotId(),
                    userAgent,
                    slotStore,
                    errorReporter,
                    localSlot.traceId()?:CloudSaveTracing.defaultTraceId(),
                    uploadPolicy = networkStatus
                ).handleOnlineDeleteRequest("nf_cloudsave_syncPending", localSlot)
            } else {
                val conflictResolver = SlotConflictResolver(
                    profileId, localSlot.slotId(), localSlot.traceId()?:CloudSaveTracing.defaultTraceId(), userAgent, slotStore, ConflictResolution.KEEP_LOCAL, errorReporter, networkStatus
                )
                conflictResolver.resolve()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            errorReporter.report(
                CloudSaveTracing.errorFor(t), t, localSlot.traceId())
        }
    }

    companion object

}
