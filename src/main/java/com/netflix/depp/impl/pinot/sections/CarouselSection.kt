/*
 * Renders a carousel section as a horizontally scrolling row of server-provided elements inside
 * the shared section container, reporting an impression for each element. CarouselSection creates
 * the list state, impression tracker and coroutine scope, then passes them to CarouselRow, which
 * lays out the row. carouselItems fills the row, handing each element to the ElementRenderer with
 * a modifier that reports visibility. When the tracker fires for an element, a coroutine from the
 * composition's scope sends an Impression UiEvent for that element to the RenderContext.
 */
package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.d.VisibilityTracker as ImpressionTracker
import com.netflix.depp.impl.d.rememberVisibilityMetrics as rememberImpressionTracker
import com.netflix.depp.impl.d.trackVisibility as trackImpression
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer
import com.netflix.depp.impl.c.ScrollEndEffect
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as SectionFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the horizontally scrollable list of cards within a carousel section.
 *
 * This function uses a [LazyRow] to display items horizontally, supporting
 * impression tracking.
 *
 * @param collection The renderer used for each element.
 * @param cardScope The context receiving UI events.
 * @param data The carousel section data.
 */
@Composable
public fun CarouselSection(
    collection: ElementRenderer,
    cardScope: RenderContext,
    data: ServerElementSectionData.CarouselSectionData,
) {
    val autoRefreshEnabled = data.data

    // The scope is remembered across recompositions and is cancelled when this composable leaves
    // the composition, so impression sends launched from item callbacks end with the carousel.
    val scope = rememberCoroutineScope()

    // This single list state is shared by the impression tracker, the LazyRow and
    // ScrollEndEffect, so all three see the same scroll position.
    val listState = rememberLazyListState()

    // The tracker is built from the same list state the row scrolls, so item visibility is judged
    // against the row's actual scroll position.
    val lazyRowImpressionStatus = rememberImpressionTracker(listState)

    SectionContainer(collection, cardScope, data) {
        CarouselRow(listState, data, autoRefreshEnabled, collection, cardScope, lazyRowImpressionStatus, scope)
    }

    ScrollEndEffect(cardScope, data, listState)
}

/**
 * The row fills the width with 4dp bottom padding, a 12dp leading content inset and 6dp gaps
 * between cards.
 */
@Composable
private fun CarouselRow(
    listState: LazyListState,
    data: ServerElementSectionData.CarouselSectionData,
    autoRefreshEnabled: SectionFragment,
    collection: ElementRenderer,
    cardScope: RenderContext,
    lazyRowImpressionStatus: ImpressionTracker,
    scope: CoroutineScope,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
        state = listState,
        contentPadding = PaddingValues(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        carouselItems(data, autoRefreshEnabled, collection, cardScope, lazyRowImpressionStatus, scope, this)
    }
}

private fun carouselItems(
    data: ServerElementSectionData.CarouselSectionData,
    autoRefreshEnabled: SectionFragment,
    collection: ElementRenderer,
    cardScope: RenderContext,
    lazyRowImpressionStatus: ImpressionTracker,
    scope: CoroutineScope,
    listScope: LazyListScope,
) {
    val items = data.allItems

    // Keys join the element's class simple name with its index, so the third element of class Foo
    // gets "Foo_2". Keys stay distinct even when elements share a class, but inserting an element
    // shifts the keys of every later one. contentType is the class name alone, so item
    // compositions are reused only between elements of the same class.
    listScope.items(count = items.size, key = { i -> itemKey(i, items[i]) }, contentType = { i ->
        items[i].javaClass.simpleName
    }, itemContent = { i ->
        val currentItem = items[i]
        collection.Render(cardScope, currentItem, Modifier.trackImpression(
            currentItem.javaClass.simpleName + "_" + i,
            lazyRowImpressionStatus,
        ) { _ ->
            scope.launch {
                // The tracking id passed above matches the item's list key. Each time the tracker
                // calls back for this item, the item itself is sent with the Impression signal,
                // and the callback's argument is ignored.
                cardScope.onSignal(UiEvent(currentItem, UiEvent.Signal.Impression))
            }
        })
    })
}

private fun itemKey(i: Int, item: ServerElementEntityData): Any {
    return item.javaClass.simpleName + "_" + i
}

