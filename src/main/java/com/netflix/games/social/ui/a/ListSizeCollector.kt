/*
 * Forwards only the size of each emitted list downstream, not the list itself.
 */
package com.netflix.games.social.ui.a

import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        collector.emit(value.size)
    }
}
