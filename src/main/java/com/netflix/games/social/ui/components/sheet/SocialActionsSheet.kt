/*
 * Shows the social actions bottom sheet for a metric set, written as an extension on its UiState
 * and rendering nothing while loading. Reaction states for the set's key flow through one State
 * object into both ActionsBottomSheet and SocialActionsSheetContent. Closing always ends in
 * SheetEvent.ActionsClosed; dismissal first logs a CL event whose action view comes from the set's
 * type.
 */
package com.netflix.games.social.ui.components.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.toAppView
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.sheet.content.SocialActionsSheetContent
import com.netflix.games.social.ui.events.sheet.SheetEvent
import com.netflix.games.social.ui.events.sheet.SocialUiEvents
import com.netflix.games.social.ui.models.MetricSet
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@Composable
fun UiState<MetricSet>.SocialActionsSheet(
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    reactionsState: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
) {

    if (this is UiState.Loading) {
        // Nothing is shown in this state.
        return
    }

    // Error or other non-Success states give a null metricSet, so the sheet is shown with null
    // actions and dismissal is not logged.
    val metricSet = (this as? UiState.Success)?.data()
    val actionsState = metricSet?.key()?.let { reactionsState[it] }

    // One remembered State, updated on every recomposition, lets the sheet state and close lambdas
    // see current actions.
    val updatedActionsState = rememberUpdatedState(actionsState)
    val sheetState = updatedActionsState.rememberActionsSheetState()

    // Logs the dismissal and closes the sheet.
    val onDismiss = {
        metricSet?.let {
            clEventHandler.onClEvent(
                SocialUiEvents.SheetDismissed(
                    set = it,
                    view = appView,
                    action = it.type().toAppView(),
                ),
            )
        }
        uiEventHandler.onUiEvent(SheetEvent.ActionsClosed(true))
    }

    ActionsBottomSheet(
        actions = updatedActionsState.value,
        onDismiss = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // The caller's modifier is applied to ActionsBottomSheet only; the content receives a bare
        // Modifier.
        SocialActionsSheetContent(
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            appView = appView,
            actions = updatedActionsState.value,
            modifier = Modifier,
            onClose = { shouldScroll, event ->
                sheetState.hideAndThen(coroutineScope) {
                    // Runs from the block handed to hideAndThen on coroutineScope, forwarding
                    // shouldScroll and event rather than the fixed true used by onDismiss.
                    uiEventHandler.onUiEvent(SheetEvent.ActionsClosed(shouldScroll, event))
                }
            },
        )
    }
}
