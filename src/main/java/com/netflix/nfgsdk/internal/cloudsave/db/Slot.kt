package com.netflix.nfgsdk.internal.cloudsave.db

import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtils

data class Slot(
    val profileGuid: String,
    val slotId: String,
    val content: String?,
    var state: Int,
    val lastSnapshotId: String?,
    val requestUuid: String?,
    var remoteTimestamp: String?
) {
    /**
     * Keeps only the text after the last "/", e.g. "a/b/c" gives "c"; an id with no "/" is
     * returned whole.
     */
    fun getSnapshotId() = lastSnapshotId?.substringAfterLast("/")
    /**
     * True only when content is null and the state is waiting-upload or in-flight.
     */
    fun isLocalPending(): Boolean {
        return if (content == null) {
            state == SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal || state == SlotState.LOCAL_IN_FLIGHT.ordinal
        } else {
            false
        }
    }

    // The fields under the names the operations read them by.
    val data get() = content
    val version get() = lastSnapshotId
    val revision get() = lastSnapshotId
    val lastModified get() = remoteTimestamp
    val requestId get() = requestUuid
    val tag get() = requestUuid
    fun profileGuid() = profileGuid
    fun slotId() = slotId
    fun slotName() = slotId
    fun userGuid() = requestUuid
    fun traceId() = requestUuid
    fun versionId() = requestUuid
    fun blobName() = content
    fun blobId() = lastSnapshotId
    val isPendingDelete get() = isLocalPending()
    fun fileId() = profileGuid
    /** A slot deleted here and not yet on the server: the slot lists leave it out. */
    fun isValid() = isLocalPending()
    /** The slot's Base64 data, that the read events log the sizes of. */
    val checksum get() = content
}
