/*
 * Two modifiers for lists and loading states: a shimmer fill driven by an infinite transition, and
 * a one-shot impression callback driven by the list's layout info. Both use composed, so each
 * element they are applied to keeps its own animation or effect.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * A loading placeholder: a light band sweeping across a grey fill.
 */
fun Modifier.shimmerBrush(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // shift runs linearly from 0 to 1000 px in 1200 ms, then jumps back to 0 and starts again.
    val shift by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerShift",
    )
    // The gradient spans 500 px ending at shift, so at shift 600 it runs from x 100 to x 600 with
    // the highlight at 350; outside that span the edge colour clamps to the base.
    background(
        Brush.linearGradient(
            colors = listOf(ShimmerBase, ShimmerHighlight, ShimmerBase),
            start = Offset(shift - 500f, 0f),
            end = Offset(shift, 0f),
        )
    )
}

private val ShimmerBase = Color(0xFF2B2B2B)
private val ShimmerHighlight = Color(0xFF404040)

/**
 * Calls [onImpression] with [key] once, the first time the item of that key is laid out in
 * [listState]'s visible items.
 */
fun Modifier.impression(key: String, listState: LazyListState, onImpression: (String) -> Unit): Modifier = composed {
    LaunchedEffect(key, listState) {
        // snapshotFlow re-reads the visible items on each layout change, and filter with first
        // suspends until the key appears; leaving composition, or a new key or listState, cancels
        // the wait without a call.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.key == key } }
            .filter { it }
            .first()
        onImpression(key)
    }
    // The receiver adds nothing further; the effect is all this modifier does.
    this
}
