/*
 * Provides composable slot lambdas that draw nothing, in the same shapes as the other sheet
 * content slots. These cover top, center and bottom regions, plus a variant that takes a
 * SheetItem.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.models.SheetItem

object EmptyBottomSheetContent {
    internal val emptyTopContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    }

    internal val emptyCenterContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    }

    internal val emptyBottomContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    }

    /**
     * Takes a SheetItem like BottomSheetActionsContent.modelContent, so it can be passed wherever
     * that per-item slot is expected.
     */
    internal val emptyModelContent: @Composable BoxWithConstraintsScope.(
        SheetItem,
    ) -> Unit =
        {
        }
}
