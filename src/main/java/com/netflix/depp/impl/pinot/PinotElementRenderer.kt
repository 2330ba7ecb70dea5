/*
 * Turns each server section into items of a lazy list. Gallery and list sections add their own
 * items and report whether more are still to load, while carousel, single-item and zero-item
 * sections are each one item that is always Complete. Entities are drawn by one shared
 * PinotEntityRenderer, and scroll-end detection is handed to ScrollEndEffect.
 */
package com.netflix.depp.impl.pinot

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RenderResult
import com.netflix.depp.impl.c.ScrollEndEffect
import com.netflix.depp.impl.pinot.gallery.galleryItems
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.EntityCollectionSection
import com.netflix.depp.impl.pinot.sections.CarouselSection
import com.netflix.depp.impl.pinot.sections.MultiItemSection
import com.netflix.depp.impl.pinot.sections.SingleItemSection
import com.netflix.depp.impl.pinot.treatment.PinotEntityRenderer

/**
 * Draws the sections and entities of a pinot page: a carousel in a row of its own, a gallery and a
 * list as rows of the page, a section of one or no items as its treatment alone.
 */
internal class PinotElementRenderer : ElementRenderer {
    /**
     * A single instance serves every entity this renderer draws.
     */
    private val entityRenderer = PinotEntityRenderer()

    /**
     * A section of any other type adds no items and still reports Complete, so no footer follows
     * it. The item calls here pass no key, so Compose keys these items by position.
     */
    override fun renderSection(context: RenderContext, scope: LazyListScope, section: ElementData): RenderResult =
        when (section) {
            is ServerElementSectionData.CarouselSectionData -> {
                // The whole carousel is one list item, and its entities are laid out inside
                // CarouselSection, so the page list never pages it.
                scope.item(contentType = "PinotCarouselSection") { CarouselSection(this@PinotElementRenderer, context, section) }
                RenderResult.Complete
            }
            is ServerElementSectionData.GallerySectionData -> scope.galleryItems(this, context, section)
            is ServerElementSectionData.ListSectionData -> EntityCollectionSection.addItems(scope, this, context, section)
            is ServerElementSectionData.SingleItemSectionData -> {
                scope.item(contentType = "PinotSingleItemSection") { SingleItemSection(this@PinotElementRenderer, context, section) }
                RenderResult.Complete
            }
            is ServerElementSectionData.ZeroItemsSectionData -> {
                // A section with no items is still given one item, drawn by MultiItemSection.
                scope.item(contentType = "PinotZeroItemsSection") { MultiItemSection(this@PinotElementRenderer, context, section) }
                RenderResult.Complete
            }
            else -> RenderResult.Complete
        }

    @Composable
    override fun Render(context: RenderContext, entity: ElementData, modifier: Modifier) {
        // An entity that is not a ServerElementEntityData draws nothing and raises no error.
        if (entity is ServerElementEntityData) {
            entityRenderer.renderContent(this, context, entity, modifier)
        }
    }

    /**
     * Calls ScrollEndEffect with its default threshold of 2: with 30 items, reaching index 29
     * reports a scroll end through the context. In inspection mode the effect does nothing.
     */
    @Composable
    override fun ListStateEffect(context: RenderContext, data: ElementData, state: LazyListState) {
        ScrollEndEffect(context, data, state)
    }
}
