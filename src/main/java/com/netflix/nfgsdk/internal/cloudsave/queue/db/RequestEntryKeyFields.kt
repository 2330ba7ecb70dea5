/*
 * Groups the four values that identify one queued request entry; as a data class, instances
 * compare by value.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

// Key fields that identify a request entry.
data class RequestEntryKeyFields(
    val profileGuid: String,
    val slotId: String,
    val requestUuid: String,
    val type: Int
) {
    /**
     * Prints all four fields by name in declaration order.
     */
    override fun toString(): String =
        "RequestEntryKeyFields(profileGuid=$profileGuid, slotId=$slotId, requestUuid=$requestUuid, type=$type)"
}
