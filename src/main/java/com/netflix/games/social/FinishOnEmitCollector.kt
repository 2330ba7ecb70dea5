/*
 * Finishes the given activity whenever a collected value is non-null; null values are ignored.
 */
package com.netflix.games.social

import kotlinx.coroutines.flow.FlowCollector

internal class FinishOnEmitCollector(private val activity: InGameSocialActivity) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) {
            activity.finish()
        }
    }
}
