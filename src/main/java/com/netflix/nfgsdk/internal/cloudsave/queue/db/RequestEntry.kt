package com.netflix.nfgsdk.internal.cloudsave.queue.db

/**
 * sequentialId defaults to 0 and stays mutable; base64Content may be null.
 */
data class RequestEntry(
    var sequentialId: Long = 0,
    val profileGuid: String,
    val slotId: String,
    val base64Content: String?,
    val localSystemTimeMs: Long,
    val requestUuid: String,
    val type: Int
)
