/*
 * Every cloud save call hands its outcome to a Callback instead of returning it; the read, write
 * and delete results each carry a nullable conflict.
 */
package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/** Cloud save: the player's blobs, by id. */
interface BlobStoreApi {
    fun getPlayerBlobs(callback: Callback<List<String>>)

    fun writePlayerBlob(blobId: String, container: BlobContainer, callback: Callback<WritePlayerBlobResult>)

    fun readPlayerBlob(blobId: String, callback: Callback<ReadPlayerBlobResult>)

    fun deletePlayerBlob(blobId: String, callback: Callback<DeletePlayerBlobResult>)

    fun resolveConflict(blobId: String, resolution: ConflictResolution, callback: Callback<Unit>)
}
