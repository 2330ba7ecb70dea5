/*
 * Outcome that writePlayerBlob passes to its callback, holding only a nullable conflict.
 */
package com.netflix.games.storage.blobs

class WritePlayerBlobResult(val conflict: Conflict?)
