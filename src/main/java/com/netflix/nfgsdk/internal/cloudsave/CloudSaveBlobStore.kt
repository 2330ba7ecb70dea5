package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.storage.blobs.BlobStoreApi

/**
 * The cloud-save API with what the SDK's own commands add: clearing what this device holds.
 */
interface CloudSaveBlobStore : BlobStoreApi {
    /**
     * Drops every slot stored on this device and every request still queued; the server's slots
     * stay.
     */
    fun clearCache()
}
