package com.netflix.depp.impl.pinot.sections

import androidx.compose.runtime.Composable

/**
 * Holder for an empty composable slot.
 */
public object EmptyContent {
    /**
     * This is one shared lambda instance, so a slot given it stays reference-equal across
     * recompositions.
     */
    public val content: @Composable () -> Unit = {}
}
