/*
 * Renders a list section as a vertical lazy column with a header item, one padded row per entity
 * and a trailing spacer. When another page can be fetched, it also adds a load-more footer.
 * addItems builds these items into any LazyListScope and reports RenderResult.Incomplete or
 * Complete. Content runs it inside its own LazyColumn and uses that result to decide whether to
 * append the footer. ScrollEndEffect then receives the same list state, context and section.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderResult
import com.netflix.depp.impl.c.ScrollEndEffect
import com.netflix.depp.impl.set.PageFooterProvider as LoadMoreFooterProvider
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.SpacerContent as EntityCollectionSlots
import com.netflix.depp.impl.pinot.sections.container.SectionContainer

object EntityCollectionSection {
    @Composable
    fun Content(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData.ListSectionData
    ) {
        // The state is remembered across recompositions and shared with ScrollEndEffect, so both
        // read the same scroll position.
        val state = rememberLazyListState()
        LazyColumn(state = state, modifier = Modifier.fillMaxWidth()) {
            // Incomplete means another page exists and no load is running, so only then is the
            // footer placed after the spacer.
            if (addItems(scope = this, renderer = renderer, context = context, section = section) == RenderResult.Incomplete) {
                item {
                    LoadMoreFooter(sectionHeader = section)
                }
            }
        }
        ScrollEndEffect(context, section, state)
    }

    fun addItems(
        scope: LazyListScope,
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData.ListSectionData
    ): RenderResult {
        var hasMore = false

        scope.item {
            Header(
                renderer = renderer,
                context = context,
                sectionHeader = section,
                accessory = EntityCollectionSlots.empty
            )
        }

        // A single modifier is built once and reused for every row, giving each entity 6 dp of
        // space below it.
        val rowModifier = Modifier.padding(bottom = 6.dp)

        // Each index reads the same allItems list for both its content type and its row, so the
        // two always describe the same entity.
        scope.items(
            count = section.allItems.size,
            contentType = { index -> entityContentType(section.allItems[index]) }
        ) { index ->
            val entityData = section.allItems[index]
            Box(modifier = rowModifier, contentAlignment = Alignment.TopStart) {
                renderer.Render(context, entityData)
            }
        }

        scope.item(content = EntityCollectionSlots.itemSpacer)

        // More items are reported only while another page exists and nothing is loading
        val pageInfo = section.data.pinotListSection?.entities?.pinotEntityConnection?.pageInfo
        // A null anywhere in the pageInfo chain makes this comparison false, so for example a
        // section with no pinotListSection reports Complete.
        if (pageInfo?.hasNextPage == true && !context.isLoading) {
            hasMore = true
        }

        return if (hasMore) {
            RenderResult.Incomplete
        } else {
            RenderResult.Complete
        }
    }

    @Composable
    private fun LoadMoreFooter(
        sectionHeader: ServerElementSectionData.ListSectionData
    ) {
        LoadMoreFooterProvider.get().Footer(sectionHeader, Modifier)
    }

    @Composable
    private fun Header(
        renderer: ElementRenderer,
        context: RenderContext,
        sectionHeader: ServerElementSectionData.ListSectionData,
        accessory: @Composable () -> Unit
    ) {
        SectionContainer(renderer, context, sectionHeader, accessory)
    }

    /**
     * Entities of the same runtime class get the same type string, so Compose reuses a row's
     * composition only for another entity of that class.
     */
    private fun entityContentType(entityData: ServerElementEntityData): Any? {
        return entityData.javaClass.simpleName
    }
}
