package com.netflix.games.storage.blobs

/** The bytes of one blob. */
interface BlobContainer {
    val blob: ByteArray?
}
