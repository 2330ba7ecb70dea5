/*
 * Wraps a PlayerAccessResult flow so that each collection sends the source's values through
 * DiffFlowCollector, which drops every NOT_READY result before it reaches the downstream
 * collector.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiffFlow(private val source: Flow<PlayerAccessResult>) : Flow<PlayerAccessResult> {
    override suspend fun collect(collector: FlowCollector<PlayerAccessResult>) {
        source.collect(DiffFlowCollector(collector))
    }
}
