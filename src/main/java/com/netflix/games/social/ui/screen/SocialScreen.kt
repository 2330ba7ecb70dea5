/*
 * Renders a screen from a MetricsViewModel. It collects the view model's flows as lifecycle-aware
 * state and lays out a header, a list and a footer inside a full-size constrained box, then
 * overlays an error dialog whenever the error state is marked shown. All three sections share one
 * UI handler, one click-event handler, the item map and a single coroutine scope, and the list and
 * footer also receive the optional screen config. Closing the dialog does not change any state
 * here; it sends a close event back through the UI handler.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.config.ScreenConfig
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.sections.MetricsFooter
import com.netflix.games.social.ui.components.sections.MetricsHeader
import com.netflix.games.social.ui.components.sections.MetricsList
import com.netflix.games.social.ui.viewmodel.MetricsViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag

@Composable
fun SocialScreen(
    viewModel: MetricsViewModel,
    modifier: Modifier = Modifier,
    screenConfig: ScreenConfig? = null
) {
    // The scope belongs to this composition and is cancelled when SocialScreen leaves it, so work
    // the sections launch on it does not outlive the screen.
    val coroutineScope = rememberCoroutineScope()
    val uiHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    val appView = viewModel.appView
    // With the library's default minimum state of STARTED, these values stop updating while the
    // lifecycle is below STARTED.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    val metricsState = viewModel.listContent.collectAsStateWithLifecycle()
    val metricState = viewModel.footerContent.collectAsStateWithLifecycle()
    val errorDialogState = viewModel.errorState.collectAsStateWithLifecycle()

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // On wide screens the sections are limited to the narrowed bottom sheet width
        val isOverWidthThreshold = overWidthThreshold(this)
        // Collected inside the box but read by all three sections, so one map update recomposes
        // each of them.
        val itemMapState =
            viewModel.itemMap.collectAsStateWithLifecycle()

        MetricsHeader(
            screenState = screenState.value,
            uiHandler = uiHandler,
            clEventHandler = clEventHandler,
            appView = appView,
            itemMap = itemMapState.value,
            coroutineScope = coroutineScope,
            modifier = if (isOverWidthThreshold) Modifier.widthIn(
                max = width_narrowed_bottom_sheet_content
            ) else Modifier
        )
        MetricsList(
            metricsState.value,
            uiHandler,
            clEventHandler,
            itemMapState.value,
            coroutineScope,
            if (isOverWidthThreshold) Modifier.widthIn(
                max = width_narrowed_bottom_sheet_content
            ) else Modifier,
            screenConfig
        )
        MetricsFooter(
            metricState.value,
            uiHandler,
            clEventHandler,
            itemMapState.value,
            coroutineScope,
            if (isOverWidthThreshold) Modifier.widthIn(
                max = width_narrowed_bottom_sheet_content
            ) else Modifier,
            screenConfig
        )
    }
    // The dialog sits outside the box, so the width limit does not apply to it, and it takes the
    // caller's modifier without fillMaxSize.
    if (errorDialogState.value.isShown) {
        // This shadows the modifier parameter, adding only the test tag for the dialog.
        val modifier = modifier.withTestTag("test_tag_in_game_error_dialog")
        ErrorDialog(
            closeErrorDialog = { closeErrorDialog(uiHandler, errorDialogState) },
            modifier = modifier,
            messageId = errorDialogState.value.messageId
        )
    }
}

/**
 * The state is read when the user closes the dialog, not when the lambda is created, so the event
 * carries whichever dialog id is current at that moment.
 */
private fun closeErrorDialog(uiHandler: UiEventHandler, errorDialogState: State<ShowError>) {
    uiHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(errorDialogState.value.dialogId))
}
