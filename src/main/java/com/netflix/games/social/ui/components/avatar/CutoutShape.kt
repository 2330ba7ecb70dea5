/*
 * Builds a clip outline by subtracting a circle from a rounded rectangle that fills the whole
 * given size. Subclasses only choose three dp values. createOutline converts them to pixels with
 * the supplied density on every call, so one object serves any size and screen density.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle with a circle cut out near its top-left corner.
 */
sealed class CutoutShape(
  private val cornerRadius: Dp,
  private val circleRadius: Dp,
  private val circleOffset: Dp
) : Shape {
  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density
  ): Outline {
    val roundRectPath = Path().apply {
      addRoundRect(
        RoundRect(
          size.toRect(),
          density.run { cornerRadius.toPx() },
          density.run { cornerRadius.toPx() })
      )
    }
    // The circle's bounding box starts at circleOffset on both axes, so a negative offset pushes
    // it past the top-left corner; for BigCutout it spans -5.8dp to 17.2dp, centred at 5.7dp.
    val circlePath = Path().apply {
      addOval(
        Rect(
          Offset(
            x = density.run { circleOffset.toPx() },
            y = density.run { circleOffset.toPx() }),
          Size(
            density.run { 2 * circleRadius.toPx() },
            density.run { 2 * circleRadius.toPx() })
        )
      )
    }
    // Difference keeps only the rectangle area outside the circle, leaving a round bite at the
    // corner; layoutDirection is ignored, so the bite always sits top-left.
    val combinedPath = Path.combine(PathOperation.Difference, roundRectPath, circlePath)
    return Outline.Generic(combinedPath)
  }
}
