/*
 * Counts a lazy-list item as visible when at least minVisibility of its size lies inside the
 * viewport.
 */
package com.netflix.depp.impl.d

import androidx.compose.foundation.lazy.LazyListState

class FractionVisibilityPolicy(private val minVisibility: Float = 0.5F) : VisibilityPolicy {

    companion object {}

    override suspend fun isItemVisible(state: LazyListState, key: Any?): Boolean {
        val visible =
            state.layoutInfo.visibleItemsInfo.firstOrNull { visibleItem -> visibleItem.key == key }
        // Items absent from visibleItemsInfo give false; the clipped pixels at each viewport edge
        // are counted separately and never negative.
        return visible?.let { item ->
            val startOutside =
                (state.layoutInfo.viewportStartOffset - item.offset).coerceAtLeast(minimumValue = 0)
            val endOutside =
                (item.offset + item.size - state.layoutInfo.viewportEndOffset).coerceAtLeast(
                    minimumValue = 0
                )

            // Example: viewport 0..1000, item offset -50 and size 200 gives startOutside 50,
            // endOutside 0, ratio 0.75, which passes the 0.5 default.
            val visibleRatio: Float =
                (1.0F - maxOf(a = 0.0F, b = (startOutside + endOutside).toFloat()) / item.size)

            visibleRatio >= minVisibility
        } ?: false
    }
}
