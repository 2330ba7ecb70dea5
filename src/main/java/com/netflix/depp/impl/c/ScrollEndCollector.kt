/*
 * Sends a ScrollToEnd signal for each collected value whenever the model's fragment tree still has
 * a section that can load more items; the emitted count itself is never read.
 */
package com.netflix.depp.impl.c

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.api.UiModel

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollEndCollector(
    private val model: UiModel<Fragment.Data>,
    private val handler: UiEventHandler,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (findSectionWithMoreItems(model.fragmentData) != null) {
            handler.onSignal
                .invoke(
                    UiEvent(model, UiEvent.Signal.ScrollToEnd)
                )
        }
    }
}
