/*
 * Which copy resolveConflict keeps for a blob: the local or the remote one.
 */
package com.netflix.games.storage.blobs

enum class ConflictResolution {
    KEEP_LOCAL,
    KEEP_REMOTE
}
