package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.hawkins.consumer.tokens.Theme

/**
 * Each lambda is stored once in this object and reused on every call.
 */
object `ComposableSingletons$MenuStatusCountsKt` {
    // Shows the status counts with a fixed count of 2; the theme argument is unused
    internal val `lambda$1238147038`: @Composable (Theme) -> Unit = { _: Theme ->
        MenuStatusCounts(2, Modifier)
    }
}
