/*
 * Draws a composable's content and then multiplies two brushes over it, one after the other. The
 * content has to be drawn first, or the rectangles would have nothing beneath them to blend with.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class BillboardOverlayDraw(
    private val gradient: Brush,
    private val scrim: Brush
) : (ContentDrawScope) -> Unit {

    override fun invoke(contentDrawScope: ContentDrawScope) {
        contentDrawScope.drawContent()
        contentDrawScope.drawRect(gradient, blendMode = BlendMode.Multiply)
        contentDrawScope.drawRect(scrim, blendMode = BlendMode.Multiply)
    }
}
