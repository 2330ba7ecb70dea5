/*
 * Shows a block-player bottom sheet from an AppView paired with a metrics state, rendering nothing
 * while metrics load. Reaction states for the metric set's key feed both ActionsBottomSheet and
 * BlockPlayerSheetContent through one State object. Either close path ends in
 * SheetEvent.BlockPlayerClosed; a swipe-style dismissal also logs a CL event first when a metric
 * set exists.
 */
package com.netflix.games.social.ui.components.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.Metrics
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.sheet.content.BlockPlayerSheetContent
import com.netflix.games.social.ui.events.sheet.SheetEvent
import com.netflix.games.social.ui.events.sheet.SocialUiEvents
import com.netflix.games.social.ui.models.MetricSet
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@Composable
fun BlockPlayerSheet(
    pair: Pair<AppView, UiState<MetricSet>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    reactionsState: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier,
    googleAdsEvents: Metrics.GoogleAdsEvents? = null,
) {
    val appView = pair.first
    val metricsModelState = pair.second
    if (metricsModelState is UiState.Loading) {
        // Nothing is shown in this state.
        return
    }

    // Any state other than Loading or Success leaves metricSet null, so the sheet still shows,
    // with null actions and no dismissal logging.
    val metricSet = (metricsModelState as? UiState.Success)?.data()
    // Null when there is no metric set or its key has no entry in reactionsState.
    val actionsState = metricSet?.key()?.let { reactionsState[it] }

    // rememberUpdatedState keeps one remembered State whose value is refreshed on each
    // recomposition, so the lambdas below read the latest actions instead of the first captured
    // value.
    val updatedActionsState = rememberUpdatedState(actionsState)
    val sheetState = updatedActionsState.rememberActionsSheetState()

    // Logs the dismissal and closes the sheet.
    val onDismiss = {
        metricSet?.let {
            // The action view is fixed to AppView.blockPlayer here, unlike SocialActionsSheet,
            // which derives it from the set's type.
            clEventHandler.onClEvent(SocialUiEvents.SheetDismissed(it, appView, AppView.blockPlayer))
        }
        uiEventHandler.onUiEvent(SheetEvent.BlockPlayerClosed(true))
    }

    ActionsBottomSheet(
        actions = updatedActionsState.value,
        onDismiss = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
    ) {
        pair.BlockPlayerSheetContent(
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            actions = updatedActionsState.value,
            onClose = { shouldScroll, event ->
                sheetState.hideAndThen(coroutineScope) {
                    // Sent only from the block given to hideAndThen, carrying the content's
                    // shouldScroll and event instead of the fixed true used by onDismiss.
                    uiEventHandler.onUiEvent(SheetEvent.BlockPlayerClosed(shouldScroll, event))
                }
            },
            googleAdsEvents = googleAdsEvents,
        )
    }
}
