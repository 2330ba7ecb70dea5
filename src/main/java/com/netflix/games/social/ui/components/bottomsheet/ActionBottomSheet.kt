/*
 * Shows caller content in a Material 3 modal bottom sheet with no drag handle, padded below the
 * status bar, whose dismissal depends on the current action states. When a dismiss request
 * arrives, isDismissAllowed decides: if it allows, onAction runs; if not, the sheet is shown
 * again. Inside the sheet, the hosting dialog window is looked up so its status and navigation
 * bars can be set to non-light appearance.
 */
package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.isDismissAllowed
import com.netflix.hawkins.consumer.tokens.color.composeColor
import com.netflix.hawkins.consumer.tokens.diff
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionBottomSheet(
    actions: ImmutableMap<SocialAction, ActionState<Unit>>?,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    // Read through state so the dismiss lambda, created once by the sheet, always checks the
    // latest actions map rather than the one captured on first composition.
    val currentActions by rememberUpdatedState(actions)

    ModalBottomSheet(
        onDismissRequest = {
            if (isDismissAllowed(currentActions)) {
                onAction()
            }
            else {
                // Keep the sheet open while dismissing isn't allowed
                scope.launch {
                    // show() suspends while animating, so it runs in the composition's coroutine
                    // scope; it re-expands a sheet the user swiped or tapped away.
                    sheetState.show()
                }
            }
        },
        modifier = modifier.statusBarsPadding(),
        dragHandle = null,
        sheetState = sheetState,
        containerColor = diff.set.ModalSurface.composeColor()
    ) {
        val view = LocalView.current
        // The window is found only when the view's parent implements DialogWindowProvider;
        // otherwise this is null and bar styling is skipped.
        val currentWindow = (view.parent as? DialogWindowProvider)?.window
        currentWindow?.let { window ->
            SideEffect {
                // SideEffect runs after every successful composition, so the bar appearance is
                // reapplied each time this content recomposes.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars = false
            }
        }
        content()
    }
}
