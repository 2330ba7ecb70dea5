package com.netflix.games.storage.blobs

import java.util.Base64

/**
 * A stored blob: its Base64 data, decoded on each read of [blob], and when it was last modified.
 */
class Base64BlobContainer(val lastModified: String?, private val data: String?) : BlobContainer {
    override val blob: ByteArray?
        get() = data?.let { Base64.getDecoder().decode(it) }
}
