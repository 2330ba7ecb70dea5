/*
 * Supplies composable lazy-list item content as fixed lambdas, so callers can pass the same
 * instance to an item slot.
 */
package com.netflix.games.social.ui.components.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SectionListSpacers {
    /**
     * Its height follows the navigation bar inset, so content above can scroll clear of the system
     * bar.
     */
    val navigationBarSpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
    private val emptySpacer: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.size(0.dp))
    }
}
