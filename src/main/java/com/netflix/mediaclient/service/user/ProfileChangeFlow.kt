package com.netflix.mediaclient.service.user

/**
 * How the current profile came to be set: restored at start, switched to, or chosen because the
 * current one was deleted.
 */
enum class ProfileChangeFlow {
    restoreProfile,
    switchProfile,
    currentProfileDeleted
}

/** The name the start-up recovery uses for these flows. */
typealias ProfileSelection = ProfileChangeFlow
