/*
 * Routes a server section to the renderer for its subtype, either as one composable or as items
 * added to an outer lazy list. Content and the single-item branch of addItems both go through
 * PinotSection, which dispatches by subtype. PinotSection skips sessions, entity-collection and
 * error sections whose lists are empty. In addItems, sessions and entity-collection sections add
 * their own items through their objects' addItems. Errors, custom and single-item sections become
 * one lazy item and report LazyItemsResult.Done.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.LazyItemsResult
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.SectionRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

class PinotSectionRouter : SectionRenderer<ServerElementSectionData> {
    @Composable
    override fun Content(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData,
        modifier: Modifier
    ) {
        // Both this path and the single-item branch of addItems use PinotSection, so those
        // sections render the same way either way.
        PinotSection(renderer = renderer, context = context, section = section, modifier = modifier)
    }

    override fun addItems(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData,
        builder: LazyListScope,
        modifier: Modifier
    ): LazyItemsResult {
        // The when is used as a value, so it must cover every subtype, and a new subtype needs a
        // branch here before this compiles.
        return when (section) {
            is ServerElementSectionData.SessionsSectionData -> SessionsSection.addItems(
                builder,
                renderer,
                context,
                section
            )
            is ServerElementSectionData.EntityCollectionSectionData -> EntityCollectionSection.addItems(
                builder,
                renderer,
                context,
                section
            )
            is ServerElementSectionData.ErrorsSectionData,
            is ServerElementSectionData.CustomSectionData,
            is ServerElementSectionData.SingleItemSectionData -> {
                // These sections are rendered as a single lazy item
                builder.item(contentType = "PinotEntityCollectionSectionRouter") {
                    // A fresh Modifier is passed here rather than the caller's modifier, so the
                    // caller's modifier has no effect on these items.
                    PinotSection(renderer = renderer, context = context, section = section, modifier = Modifier)
                }
                LazyItemsResult.Done
            }
        }
    }

    @Composable
    private fun PinotSection(
        renderer: ElementRenderer,
        context: RenderContext,
        section: ServerElementSectionData,
        modifier: Modifier
    ) {
        when (section) {
            is ServerElementSectionData.SessionsSectionData -> {
                // An empty sessions list renders nothing in this path, while addItems passes
                // sessions sections straight to SessionsSection.addItems without this check.
                if (!section.sessions.isEmpty()) {
                    SessionsSection.Content(renderer, context, section)
                }
            }
            is ServerElementSectionData.EntityCollectionSectionData -> {
                if (!section.entities.isEmpty()) {
                    EntityCollectionSection.Content(renderer = renderer, context = context, section = section)
                }
            }
            is ServerElementSectionData.SingleItemSectionData -> {
                // Single-item and custom sections have no emptiness check and are always handed to
                // their renderer.
                SingleItemSection.Content(renderer, context, section)
            }
            is ServerElementSectionData.CustomSectionData -> {
                CustomSection.Content(renderer, context, section)
            }
            is ServerElementSectionData.ErrorsSectionData -> {
                if (!section.errors.isEmpty()) {
                    ErrorsSection.Content(renderer, context, section)
                }
            }
        }
    }
}
