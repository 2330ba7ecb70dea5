/*
 * Pairs the local and remote copies of one slot, either of which may be null, and decides which
 * copy to use, whether there is content at all and whether the local copy still needs resolving.
 * It can also write both copies to the log under a given tag.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import com.netflix.mediaclient.Log
import kotlin.math.min

data class SlotTuple(val local: Slot?, val remote: Slot?) {
    companion object {
        private val TAG = "nf_cloudsave_SlotTuple"

        @JvmStatic
        fun logSlots(tuple: SlotTuple) {
            tuple.logSlots(TAG)
        }
    }

    /**
     * True when neither copy exists or when a local copy has no content, even if a remote copy
     * does.
     */
    fun hasNoContent() = (local == null && remote == null) || (local != null && local.content == null)
    fun bothPresent() = local != null && remote != null
    fun needsResolution() = local != null && (
            local.state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
                    || local.state == SlotState.CONFLICT.ordinal
            )

    /**
     * Local wins unless it is missing or has null content while in LOCAL_OFFLINE_WAITING_UPLOAD or
     * LOCAL_IN_FLIGHT; only then does remote, which may itself be null, come back.
     */
    fun preferred(): Slot? = if (local != null && !local.isLocalPending()) {
        local
    } else {
        remote
    }

    // The pair under the names the slot read uses.
    val localSlot get() = local
    val remoteSlot get() = remote
    val hasLocalSlot get() = local != null
    val isEmpty get() = hasNoContent()
    val resolvedSlot get() = preferred()
    fun slot() = preferred()

    /**
     * Both copies are there and the local one still needs a resolution.
     */
    val isConflict get() = bothPresent() && needsResolution()
    fun log(tag: String) = logSlots(tag)

    fun logSlots(tag: String) {
        // Only the first 10 characters of each slot's content are logged
        val localData = local?.content?.substring(0, min(local.content.length, 10))
        val remoteData = remote?.content?.substring(0, min(remote.content.length, 10))
        // Profile and slot id come from whichever copy exists, local first.
        val profile = local?.profileGuid ?: remote?.profileGuid
        val slotId = local?.slotId ?: remote?.slotId
        val localRequest = local?.requestUuid
        val remoteRequest = remote?.requestUuid
        Log.log(tag, "slotTuple(local)  $profile, $slotId, $localRequest, snapshotId: ${local?.getSnapshotId()}, data: $localData")
        Log.log(tag, "slotTuple(remote) $profile, $slotId, $remoteRequest, snapshotId: ${remote?.getSnapshotId()}, data: $remoteData")
    }
}
