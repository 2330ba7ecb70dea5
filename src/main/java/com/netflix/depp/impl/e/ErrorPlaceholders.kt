package com.netflix.depp.impl.e

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import com.netflix.nfgsdk.R

/**
 * Every failure gets the same placeholder colour; the throwable is not read.
 */
object ErrorPlaceholders {
    // Error content: builds a painter in the dark row placeholder colour.
    val errorContent: @Composable BoxScope.(Throwable) -> Unit = { throwable ->
        ColorPainter(colorResource(R.color.lolomo_row_dark_placeholder))
    }
}
