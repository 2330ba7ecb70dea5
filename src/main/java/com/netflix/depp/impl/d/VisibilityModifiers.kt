/*
 * Lets a composable report its key to a shared VisibilityMetrics and run an action when that key
 * comes back on the metrics' visibleKeys flow. Layout callbacks feed keys in through track. A
 * coroutine in the composition's scope collects the flow and is cancelled on disposal.
 */
package com.netflix.depp.impl.d

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T : Any> Modifier.trackVisibility(
    metricItem: T,
    metrics: VisibilityMetrics,
    action: (T) -> Unit
): Modifier {
    // Using composed gives each use site its own remembered scope and effect.
    return composed {
        visibilityTracking(metricItem, metrics, action)
    }
}

@Suppress("MoveLambdaOutsideParentheses")
@Composable
private fun <T : Any> Modifier.visibilityTracking(
    metricItem: T,
    metrics: VisibilityMetrics,
    action: (T) -> Unit
): Modifier {
    val scope = rememberCoroutineScope()
    // Keyed on metricItem, so a new item disposes the old collection job and starts a fresh one.
    DisposableEffect(key1 = metricItem) { launchCollection(scope, metrics, metricItem, action) }
    // Fires on layout position changes; each call launches a track for this item.
    return this.onGloballyPositioned(onGloballyPositioned = { result ->
        recordWhenAttached(
            scope,
            metrics,
            metricItem,
            result
        )
    })
}

// Invokes the action whenever the metrics flow emits this item; collection stops on dispose.
private fun <T> launchCollection(
    scope: CoroutineScope,
    metrics: VisibilityMetrics,
    metricItem: T,
    action: (T) -> Unit
): DisposableEffectResult {
    val job = scope.launch {
        metrics.visibleKeys
            .collect(EqualValueCollector(targetValue = metricItem, action = action))
    }
    return JobDisposable(job = job)
}

private fun recordWhenAttached(
    scope: CoroutineScope,
    metrics: VisibilityMetrics,
    metricItem: Any,
    result: LayoutCoordinates
) {
    scope.launch {
        // Skips items whose layout has already left the hierarchy by the time the coroutine runs.
        if (result.isAttached) { // check if the LayoutCoordinate is attached
            metrics.track(key = metricItem)
        }
    }
}

@Composable
fun rememberVisibilityMetrics(state: LazyListState): VisibilityMetrics {
    // A single policy with the default half-visible threshold.
    val policies = setOf(FractionVisibilityPolicy())
    return remember { LazyListVisibilityTracker(state, policies) }
}
