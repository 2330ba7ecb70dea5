package com.netflix.games.storage.blobs

/** A blob whose copy on this device and copy on the server differ. */
class Conflict(val local: BlobContainer, val remote: BlobContainer)
