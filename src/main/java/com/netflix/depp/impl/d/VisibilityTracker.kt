package com.netflix.depp.impl.d

import kotlinx.coroutines.flow.SharedFlow

/**
 * Tells which keys of a list's items have been seen.
 */
interface VisibilityTracker {
    /**
     * Each key that [track] finds visible, once.
     */
    val visibleKeys: SharedFlow<Any?>

    /**
     * Emits [key] on [visibleKeys] if its item is visible now.
     */
    suspend fun track(key: Any?)
}

/** The name the visibility modifiers give the tracker. */
typealias VisibilityMetrics = VisibilityTracker
