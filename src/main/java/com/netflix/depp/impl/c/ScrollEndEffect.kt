/*
 * Watches a lazy list and signals when the user scrolls near the end while the model can still
 * load more. A derived state yields the total item count once the last visible item is within the
 * threshold of the end. A snapshot flow over it passes each later, distinct value to
 * ScrollEndCollector, which searches the fragment tree with findSectionWithMoreItems.
 */
package com.netflix.depp.impl.c

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.api.UiModel
import com.netflix.depp.impl.pinot.paging.Paging
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as PinotSectionFragment

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@Composable
fun ScrollEndEffect(
    handler: UiEventHandler,
    model: UiModel<Fragment.Data>,
    state: LazyListState,
    threshold: Int = 2,
) {
    // Nothing to observe in previews
    if (LocalInspectionMode.current) return

    // Keyed on model, so a new model builds a new derived state, which also restarts the
    // LaunchedEffect keyed on it.
    val endCount = remember(model) {
        derivedStateOf {
            endReachedCount(state, threshold)
        }
    }

    LaunchedEffect(endCount) {
        // drop(1) skips the value present when collection starts. Every later distinct change
        // reaches the collector, including a return to null or a larger total after a page loads.
        snapshotFlow { currentEndCount(endCount) }
            .drop(1)
            .distinctUntilChanged()
            .collect(ScrollEndCollector(model, handler))
    }
}

private fun currentEndCount(state: State<Int?>): Int? = state.value

// Total item count once the last visible item is within [threshold] of the end, else null
private fun endReachedCount(state: LazyListState, threshold: Int): Int? {
    val layoutInfo = state.layoutInfo
    val total = layoutInfo.totalItemsCount
    // With no visible items, -threshold never exceeds total - threshold for a positive total, so
    // the result is null.
    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -threshold
    // With threshold 2 and 20 items, only last index 19 passes (19 > 18) and yields 20; index 18
    // yields null.
    return if (total > 0 && lastVisible > total - threshold) total else null
}

// Depth-first search for the first section that can still load more items
fun findSectionWithMoreItems(data: Fragment.Data?): Fragment.Data? {
    when (data) {
        is PinotSectionListPage -> {
            // return exits findSectionWithMoreItems from the inline forEach. Children are checked before
            // this pageInfo, so the deepest loadable section wins.
            data.sections?.edges?.forEach { edge ->
                findSectionWithMoreItems(edge.pinotSectionEdge.node?.pinotSectionData)?.let {
                    return it
                }
            }

            // Reached only when no child section can load more.
            if (data.sections?.pageInfo?.hasNextPage == true) return data
        }

        is PinotSectionFragment -> {
            when (data.__typename) {
                "PinotListSection" -> {
                    data.pinotListSection?.entities?.pinotEntityConnection?.edges?.forEach { edge ->
                        findSectionWithMoreItems(edge.node?.pinotUIEntity)?.let {
                            return it
                        }
                    }
                    val content = data.pinotListSection?.entities?.pinotEntityConnection
                    // A section is loadable when it holds fewer edges than totalCount, for example
                    // 10 of 25. Missing values count as 0, so a null connection never qualifies.
                    if ((content?.edges?.size ?: 0) < (content?.totalCount ?: 0)) {
                        return data
                    }
                    return null
                }

                "PinotCarouselSection" -> {
                    // Carousel children are not searched; Paging.hasNext alone decides.
                    return if (Paging.hasNext(data.pinotCarouselSection?.entities)) data else null
                }

                "PinotGallerySection" -> {
                    data.pinotGallerySection?.entities?.pinotEntityConnection?.edges?.forEach { edge ->
                        findSectionWithMoreItems(edge.node?.pinotUIEntity)?.let {
                            return it
                        }
                    }
                    val content = data.pinotGallerySection?.entities?.pinotEntityConnection
                    if ((content?.edges?.size ?: 0) < (content?.totalCount ?: 0)) {
                        return data
                    }
                    return null
                }
            }
        }
    }
    // Reached for null data, other types, unmatched __typename values and pages with nothing left
    // to load.
    return null
}
