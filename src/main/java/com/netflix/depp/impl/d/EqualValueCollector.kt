/*
 * Flow collector that runs the action only for emissions equal to one target value.
 */
package com.netflix.depp.impl.d

import kotlinx.coroutines.flow.FlowCollector

class EqualValueCollector<T>(private val targetValue: T, private val action: (T) -> Unit) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (targetValue == value) {
            action.invoke(targetValue)
        }
    }
}
