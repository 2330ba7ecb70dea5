package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

// Holds the composable content as a single shared lambda instance.
object SnapshotContent {
    /**
     * Same shape as ConstrainedBoxContent but renders SheetBodyContent. The receiver goes unused.
     */
    val content: @Composable BoxWithConstraintsScope.() -> Unit = {
        SheetBodyContent()
    }
}
