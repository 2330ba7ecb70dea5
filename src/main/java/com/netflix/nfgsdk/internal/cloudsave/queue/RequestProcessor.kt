package com.netflix.nfgsdk.internal.cloudsave.queue

/**
 * Runs the oldest queued request of a profile's slot.
 */
interface RequestProcessor {
    suspend fun processNext(profileId: String, slotId: String)
}
