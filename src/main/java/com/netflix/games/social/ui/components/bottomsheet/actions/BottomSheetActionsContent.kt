/*
 * Provides two composable slot lambdas for a BoxWithConstraints sheet area. boxContent draws the
 * actions grid, and modelContent draws the actions list for a given SheetItem.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.games.social.ui.components.bottomsheet.BottomSheetActionsGrid
import com.netflix.games.social.ui.models.SheetItem

object BottomSheetActionsContent {
    internal val boxContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        BottomSheetActionsGrid()
    }

    internal val modelContent: @Composable BoxWithConstraintsScope.(
        SheetItem,
    ) -> Unit =
        {
            BottomSheetActionsList()
        }
}
