/*
 * Supplies the larger cutout geometry: a 23dp-wide circle removed from an 8dp-rounded rectangle.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

object BigCutout : CutoutShape(
  cornerRadius = 8.dp, circleRadius = 11.5.dp, circleOffset = -5.8f.dp
)
