/*
 * Outcome that deletePlayerBlob passes to its callback, holding only a nullable conflict.
 */
package com.netflix.games.storage.blobs

class DeletePlayerBlobResult(val conflict: Conflict?)
