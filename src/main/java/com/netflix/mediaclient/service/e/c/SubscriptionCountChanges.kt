/*
 * Presents a number flow as a boolean flow by collecting the source through
 * SubscriptionChangesCollector, so each value becomes whether it is positive.
 */
package com.netflix.mediaclient.service.e.c

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionCountChanges<out T : Number>(private val source: Flow<T>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SubscriptionChangesCollector<Number>(collector))
    }
}
