package com.netflix.depp.impl.pinot.sections.container

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.treatment.SectionTreatment

/**
 * Draws a section in the layout its treatment picks (a title, a headline, or none) with [content]
 * below it.
 */
@Composable
fun SectionContainer(
    renderer: ElementRenderer,
    context: RenderContext,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    SectionTreatment(renderer, context, data, content)
}
