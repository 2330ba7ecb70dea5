/*
 * Supplies the smaller cutout geometry: a 16dp-wide circle removed from a 4dp-rounded rectangle.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

object MiniCutout : CutoutShape(
  cornerRadius = 4.dp, circleRadius = 8.dp, circleOffset = -5.3f.dp
)
