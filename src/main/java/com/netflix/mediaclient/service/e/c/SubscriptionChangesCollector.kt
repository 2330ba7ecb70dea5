/*
 * Forwards each number as whether its integer value is above zero, so 0.5 becomes 0 and gives
 * false.
 */
package com.netflix.mediaclient.service.e.c

import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionChangesCollector<in T : Number>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value.toInt() > 0)
    }
}
