package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Draws the elements of a server-driven page: each section into the page's list, and the entities
 * that the sections hold.
 */
interface ElementRenderer {
    /**
     * Adds the items of [section] to the page's list. Incomplete when the section still has items
     * to load, so that the sections after it wait.
     */
    fun renderSection(context: RenderContext, scope: LazyListScope, section: ElementData): RenderResult

    /**
     * Draws one entity of a section.
     */
    @Composable
    fun Render(context: RenderContext, entity: ElementData, modifier: Modifier = Modifier)

    /**
     * Watches the list that shows [data] and asks for more items when its end is reached.
     */
    @Composable
    fun ListStateEffect(context: RenderContext, data: ElementData, state: LazyListState)
}

/** The names the sections and entities give the [ElementRenderer] they are handed. */
typealias RenderSource = ElementRenderer
typealias RenderScope = ElementRenderer
typealias API = ElementRenderer
typealias Setting = ElementRenderer
typealias MetricSource = ElementRenderer
