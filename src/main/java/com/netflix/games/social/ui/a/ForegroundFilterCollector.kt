package com.netflix.games.social.ui.a

import kotlinx.coroutines.flow.FlowCollector

/**
 * Foreground filter collector, to forward foreground refresh event
 */
class ForegroundFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // false emissions are dropped, so downstream only ever receives true.
        if (value) {
            downstream.emit(value)
        }
    }
}
