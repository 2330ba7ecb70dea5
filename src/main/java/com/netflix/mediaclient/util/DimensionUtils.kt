/*
 * Compose helpers that turn dp into pixels at the composition's density, and that copy padding
 * with extra height added on top.
 */
package com.netflix.mediaclient.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Dp.dpToPx(): Float {
    // Inside with(), this is the Density, so this@dpToPx is needed to reach the Dp receiver.
    with(LocalDensity.current) {
        return this@dpToPx.toPx()
    }
}

/** [dp] in pixels at the current screen density (the profile card's dot and margin). */
@Composable
@JvmName("dpInPx")
fun dpToPx(dp: Dp): Float = dp.dpToPx()

@Composable
fun PaddingValues.paddingWithExtraTop(topNavigationHeight: Dp): PaddingValues {
    // These three extras are always zero, so only the top padding changes; for example, a top of
    // 8.dp with topNavigationHeight 56.dp gives 64.dp.
    val dpSafeDrawingLeft = 0.dp
    val dpSafeDrawingRight = 0.dp
    val dpSafeDrawingBottom = 0.dp

    // Start and end are resolved against the current layout direction, so start stays start in
    // right-to-left layouts.
    val localLayoutDirection = LocalLayoutDirection.current
    val paddingValues = PaddingValues(
        start = calculateStartPadding(localLayoutDirection) + dpSafeDrawingLeft,
        top = calculateTopPadding() + topNavigationHeight,
        end = calculateEndPadding(localLayoutDirection) + dpSafeDrawingRight,
        bottom = calculateBottomPadding() + dpSafeDrawingBottom,
    )
    return paddingValues
}
