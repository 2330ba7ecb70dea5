package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** Widest a screen's content grows on a wide layout. */
val width_narrowed_content = 480.dp

/** Widest a bottom sheet's content grows on a wide layout. */
val width_narrowed_bottom_sheet_content = 600.dp

/** Below this width a bottom sheet stacks its content vertically. */
val max_threshold_for_alternate_bottom_sheet_layout = 400.dp

private val WidthThreshold = 600.dp
private val BottomSheetWidthThreshold = 640.dp
private val HeightThreshold = 480.dp

/**
 * Whether the layout is wide: the width of [scope] when given, else the screen's.
 */
@Composable
fun overWidthThreshold(scope: BoxWithConstraintsScope? = null): Boolean =
    (scope?.maxWidth ?: LocalConfiguration.current.screenWidthDp.dp) >= WidthThreshold

/** Whether the screen is wide enough for a bottom sheet's side-by-side layout. */
@Composable
fun overBottomSheetWidthThreshold(): Boolean =
    LocalConfiguration.current.screenWidthDp.dp >= BottomSheetWidthThreshold

/** Whether the screen is tall enough to lay a sheet's items out in full. */
@Composable
fun overHeightThreshold(): Boolean =
    LocalConfiguration.current.screenHeightDp.dp >= HeightThreshold

/**
 * A dialog's width: the full width, up to that of narrowed content.
 */
fun Modifier.dialogWidth(): Modifier = fillMaxWidth().widthIn(max = width_narrowed_content)
