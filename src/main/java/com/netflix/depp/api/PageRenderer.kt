package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays out a page's sections, each drawn by the [ElementRenderer].
 */
interface PageRenderer {
    /**
     * Draws the page [data] in a list of its own.
     */
    @Composable
    fun Content(renderer: ElementRenderer, metric: RenderContext, data: ElementData, modifier: Modifier)

    /**
     * Adds the page's sections to [scope], a list that the caller draws.
     */
    fun renderItems(
        renderer: ElementRenderer,
        metric: RenderContext,
        data: ElementData,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult
}
