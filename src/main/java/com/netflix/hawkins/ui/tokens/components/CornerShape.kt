/*
 * Both enum constants carry the same shape, rounding all four corners by 4 dp.
 */
package com.netflix.hawkins.ui.tokens.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

enum class CornerShape {
  CornerExtraSmall,
  CornerExtraSmallTop;
  val shape = RoundedCornerShape(Dp(4f))
}
