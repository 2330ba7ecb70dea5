package com.netflix.games.player.access

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the results whose state is not NOT_READY.
class DiffFlowCollector(private val collector: FlowCollector<PlayerAccessResult>) : FlowCollector<PlayerAccessResult> {
    /**
     * Nothing is buffered, so downstream gets the remaining results in source order.
     */
    override suspend fun emit(value: PlayerAccessResult) {
        if (value.state != PlayerAccessState.NOT_READY) {
            collector.emit(value)
        }
    }
}
