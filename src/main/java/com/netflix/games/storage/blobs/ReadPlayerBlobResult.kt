/*
 * Outcome that readPlayerBlob passes to its callback: the blob's container plus a nullable
 * conflict.
 */
package com.netflix.games.storage.blobs

class ReadPlayerBlobResult(val container: BlobContainer, val conflict: Conflict?)
