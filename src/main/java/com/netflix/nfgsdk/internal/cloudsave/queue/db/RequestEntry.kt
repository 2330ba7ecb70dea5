package com.netflix.nfgsdk.internal.cloudsave.queue.db

/**
 * sequentialId defaults to 0 and stays mutable; base64Content may be null.
 */
data class RequestEntry(
    var sequentialId: Long = 0,
    val profileId: String,
    val slotId: String,
    val data: String?,
    val timestamp: Long,
    val requestId: String,
    val type: Int
) {
    // The names the queue flusher reads a stored request by.
    fun key() = requestId
    fun operation() = type
    fun slotName() = slotId
    fun profileGuid() = profileId
}
