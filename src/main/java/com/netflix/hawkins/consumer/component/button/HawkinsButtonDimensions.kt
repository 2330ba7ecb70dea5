/*
 * Holds a button's spacing and corner radius in Dp: one horizontal space, top and bottom pairs for
 * small, default and large, and the icon-to-text gap.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp

internal data class HawkinsButtonDimensions(
    val spaceHorizontal: Dp,
    val spaceTopSmall: Dp,
    val spaceBottomSmall: Dp,
    val spaceTop: Dp,
    val spaceBottom: Dp,
    val spaceTopLarge: Dp,
    val spaceBottomLarge: Dp,
    val spaceBetweenIconText: Dp,
    val borderRadius: Dp
)
