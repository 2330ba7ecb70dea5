/*
 * On each collection, collects the wrapped player-list flow through ListSizeCollector, emitting
 * one list size per upstream list.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.models.SocialPlayer as SocialItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeFlow(
    private val wrapped: Flow<List<SocialItem>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        wrapped.collect(ListSizeCollector(collector))
    }
}
