package com.netflix.depp.impl.d

import androidx.compose.foundation.lazy.LazyListState

/**
 * Decides whether a list item counts as visible.
 */
interface VisibilityPolicy {
    /**
     * Whether the item keyed [key] counts as visible in [state].
     */
    suspend fun isItemVisible(state: LazyListState, key: Any?): Boolean
}

/** The name the tracker gives a [VisibilityPolicy]. */
typealias Metric = VisibilityPolicy
