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
import com.netflix.depp.api.LazyItemsResult
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.footer.LoadMoreFooterProvider
import com.netflix.depp.impl.list.SectionListObserver
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.header.SectionHeader

object EntityCollectionSection {
    @Composable
    fun Content(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData.EntityCollectionSectionData
    ) {
        // Remembered so scroll position survives recomposition; the same state is handed to
        // SectionListObserver after the list.
        val state = rememberLazyListState()
        LazyColumn(state = state, modifier = Modifier.fillMaxWidth()) {
            // The load-more footer is added only on HasMore, so it always follows the footer slot.
            if (addItems(scope = this, renderer = renderer, context = context, section = section) == LazyItemsResult.HasMore) {
                item {
                    LoadMoreFooter(sectionHeader = section)
                }
            }
        }
        SectionListObserver.Observe(context, section, state)
    }

    fun addItems(
        scope: LazyListScope,
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData.EntityCollectionSectionData
    ): LazyItemsResult {
        var hasMore = false

        // The header is emitted even when entities is empty. For example, 3 entities give a
        // header, 3 rows and the footer slot, which is 5 items, or 6 when a load-more footer
        // follows.
        scope.item {
            Header(
                renderer = renderer,
                context = context,
                sectionHeader = section,
                accessory = EntityCollectionSlots.headerAccessory
            )
        }

        // Built once and shared by every row, leaving 6.dp below each entity.
        val rowModifier = Modifier.padding(bottom = 6.dp)

        scope.items(
            count = section.entities.size,
            contentType = { index -> entityContentType(section.entities[index]) }
        ) { index ->
            val entityData = section.entities[index]
            Box(modifier = rowModifier, contentAlignment = Alignment.TopStart) {
                renderer.Render(context, entityData)
            }
        }

        scope.item(content = EntityCollectionSlots.footerItem)

        // More items are reported only while another page exists and nothing is loading
        val pageInfo = section.fragment.entityCollection?.content?.connection?.pageInfo
        if (pageInfo?.hasNextPage == true && !context.isLoading) {
            hasMore = true
        }

        return if (hasMore) {
            LazyItemsResult.HasMore
        } else {
            LazyItemsResult.Done
        }
    }

    @Composable
    private fun LoadMoreFooter(
        sectionHeader: ServerElementSectionData.EntityCollectionSectionData
    ) {
        LoadMoreFooterProvider.get().Footer(sectionHeader, Modifier)
    }

    @Composable
    private fun Header(
        renderer: ElementRenderer,
        context: RenderContext,
        sectionHeader: ServerElementSectionData.EntityCollectionSectionData,
        accessory: @Composable () -> Unit
    ) {
        SectionHeader.Content(renderer, context, sectionHeader, accessory)
    }

    private fun entityContentType(entityData: ServerElementEntityData): Any? {
        return entityData.entity?.id
    }
}
