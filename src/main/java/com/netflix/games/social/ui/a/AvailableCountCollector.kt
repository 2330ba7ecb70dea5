/*
 * Turns each emitted list of players into the number whose status is Available and passes that
 * count downstream, so an empty list emits 0.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.SocialPlayer as SocialItem

import kotlinx.coroutines.flow.FlowCollector

internal class AvailableCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<List<SocialItem>> {
    override suspend fun emit(value: List<SocialItem>) {
        val available = value.count { it.status == Availability.Available }
        collector.emit(available)
    }
}
