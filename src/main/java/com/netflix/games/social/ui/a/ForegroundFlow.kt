/*
 * Passes along only true values from a Boolean flow to whoever collects it.
 */
package com.netflix.games.social.ui.a

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Foreground flow - only report foreground
 */
class ForegroundFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a new collection of upstream, wrapped in the filter.
        upstream.collect(
            ForegroundFilterCollector(
                collector
            )
        )
    }
}
