package com.netflix.depp.impl.e

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.netflix.depp.impl.gamecard.gameCardWidth

/**
 * A poster's width: the same share of the screen as a game card's.
 */
@Composable
fun posterWidth(): Dp = gameCardWidth()
