package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.sections.container.SectionContainer

/**
 * Renders a single-item section inside the shared section container.
 *
 * @param host The renderer used for the section's elements.
 * @param scope The context receiving UI events.
 * @param data The section data.
 */
@Composable
public fun SingleItemSection(
    host: ElementRenderer,
    scope: RenderContext,
    data: ServerElementSectionData.SingleItemSectionData,
) {
    // The content slot comes from the shared SingleItemSectionContent instance, so this section
    // adds no layout beyond SectionContainer.
    SectionContainer(host, scope, data, EmptyContent.content)
}
