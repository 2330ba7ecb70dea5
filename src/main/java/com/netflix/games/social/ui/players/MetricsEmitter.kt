/*
 * Emits one value, the player id loaded from the agent, into the given flow collector.
 */
package com.netflix.games.social.ui.players

import kotlinx.coroutines.flow.FlowCollector

internal class MetricsEmitter(private val metricsCollector: SocialPlayersController) {
    suspend fun emitTo(collector: FlowCollector<String>) {
        collector.emit(metricsCollector.loadPlayerId())
    }
}
