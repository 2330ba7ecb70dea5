package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holder for an empty composable slot and a list item spacer.
 */
public object SpacerContent {
    /**
     * This is a shared no-op slot. It is a separate instance from EmptyContent.content, so the two
     * are not reference-equal.
     */
    public val empty: @Composable () -> Unit = {}

    /** A 6dp high spacer used as a lazy list item. */
    public val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.height(6.dp))
    }
}
