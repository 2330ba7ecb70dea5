/*
 * Records which reported keys have shown up among the visible items of a LazyListState, and
 * publishes each newly seen key once on visibleKeys. track runs on the Default dispatcher and
 * skips keys already in seenKeys. It then reads the visible items of the current layout, keeps
 * them all when there are no metrics or any metric accepts the key, and emits the key only if one
 * of them carries it and adding it to seenKeys succeeds.
 */
package com.netflix.depp.impl.d

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

/**
 * Emits each reported key once, the first time it belongs to one of the visible list items
 * and, when metrics are configured, at least one of them accepts it.
 */
class LazyListVisibilityTracker(
    private val state: LazyListState,
    metrics: Set<Metric>
) : VisibilityTracker {

    /**
     * There is no replay, so a key emitted while nothing collects is never delivered later; the
     * one extra slot lets an emission go ahead without waiting for a slow collector.
     */
    private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    private val metricFlow: SharedFlow<Any?> = events.asSharedFlow()
    private val seenKeys = mutableSetOf<Any?>()
    private val initialSeenKeys: Set<Any?> = seenKeys.toSet()
    private val metrics: MutableSet<Metric> = metrics.toMutableSet()

    override val visibleKeys: SharedFlow<Any?> get() = metricFlow

    override suspend fun track(key: Any?) {
        withContext(Dispatchers.Default) {
            // This check only exits early; the add below checks again, so two concurrent calls
            // with the same key still emit it once.
            if (synchronized(seenKeys) { seenKeys.contains(key) }) return@withContext

            val visible = state.layoutInfo.visibleItemsInfo
            val eligible = if (metrics.isEmpty()) {
                visible
            } else {
                visible.filter { item ->
                    metrics.any { metric -> metric.isItemVisible(state, key) }
                }
            }

            if (eligible.any { it.key == key }) {
                // add returns false if another call recorded this key after the first check, which
                // keeps duplicates off the flow.
                if (synchronized(seenKeys) { seenKeys.add(key) }) {
                    events.emit(key)
                }
            }
        }
    }
}
