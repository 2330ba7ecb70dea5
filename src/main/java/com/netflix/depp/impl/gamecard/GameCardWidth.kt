package com.netflix.depp.impl.gamecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.depp.impl.layout.ScreenDensity

/**
 * A game card's width: the screen's width shared by as many cards as its size and orientation take.
 */
@Composable
fun gameCardWidth(): Dp = ScreenDensity.getScreenDensity(currentComposer).dp
