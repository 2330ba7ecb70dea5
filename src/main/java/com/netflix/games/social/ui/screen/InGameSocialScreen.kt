package com.netflix.games.social.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.InGameSocialActivity.EndOfFlowOverrideParams
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.bottomsheet.ActionBottomSheet
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.relationship.sheet.ManageRelationshipBottomSheet
import com.netflix.games.social.ui.components.sheet.report.ReportConfirmationBottomSheet
import com.netflix.games.social.ui.components.sheets.block.BlockConfirmationBottomSheet
import com.netflix.games.social.ui.events.logging.socialEventLogging
import com.netflix.games.social.ui.sociallist.events.SocialListUiEvent
import com.netflix.games.social.ui.viewmodel.InGameSocialViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.util.withTestTag

/**
 * The in-game social modal: the player card, the block confirmation and the report sheet, each
 * shown while the view model holds a player for it. Closing a sheet with its reset flag set ends
 * the flow; [endOfFlowOverride] decides that flag for the confirmation sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InGameSocialScreen(
    viewModel: InGameSocialViewModel,
    endOfFlowOverride: EndOfFlowOverrideParams?,
    modifier: Modifier = Modifier,
) {
    val uiEventHandler = viewModel.uiEventHandler()
    // The sheets' own events (SocialEvent) are logged here; the list's go to the view model.
    val clEventHandler = remember(viewModel) { socialEventLogging(viewModel.eventHandlerFlow) }
    val playerState by viewModel.state.collectAsStateWithLifecycle()
    val blockSheet by viewModel.content.collectAsStateWithLifecycle()
    val reportSheet by viewModel.validated.collectAsStateWithLifecycle()
    val actionStates by viewModel.actionStates.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()

    // A swipe or a tap outside a sheet closes it like its close button: the player card ends the
    // flow, the confirmations as endOfFlowOverride says.
    val closeEndsFlow = endOfFlowOverride?.closeClick ?: true

    val playerActions = playerState.let { if (it is LoadState.Success) actionStates[it.value.id] else null }
    if (playerState != LoadState.Idle) {
        ActionBottomSheet(
            actions = playerActions,
            onAction = { uiEventHandler.onUiEvent(SocialListUiEvent.ResetState(true, null)) },
        ) {
            ManageRelationshipBottomSheet(
                playerState = playerState,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                appView = viewModel.appView,
                socialActions = playerActions,
                modifier = modifier,
                onCallbackEvent = { reset, event ->
                    uiEventHandler.onUiEvent(SocialListUiEvent.ResetState(reset, event))
                },
            )
        }
    }

    val blockState = blockSheet.second
    val blockActions = blockState.let { if (it is LoadState.Success) actionStates[it.value.id] else null }
    if (blockState != LoadState.Idle) {
        ActionBottomSheet(
            actions = blockActions,
            onAction = { uiEventHandler.onUiEvent(SocialListUiEvent.ResetContent(closeEndsFlow, null)) },
        ) {
            BlockConfirmationBottomSheet(
                sheet = blockSheet,
                uiHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                socialActions = blockActions,
                hideSheet = { reset, event ->
                    uiEventHandler.onUiEvent(SocialListUiEvent.ResetContent(reset, event))
                },
                modifier = modifier,
                blockSheetMetrics = endOfFlowOverride,
            )
        }
    }

    val reportState = reportSheet.second
    val reportActions = reportState.let { if (it is LoadState.Success) actionStates[it.value.id] else null }
    if (reportState != LoadState.Idle) {
        ActionBottomSheet(
            actions = reportActions,
            onAction = { uiEventHandler.onUiEvent(SocialListUiEvent.ResetValidation(closeEndsFlow, null)) },
        ) {
            ReportConfirmationBottomSheet(
                target = reportSheet,
                actions = reportActions,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                onResult = { reset, event ->
                    uiEventHandler.onUiEvent(SocialListUiEvent.ResetValidation(reset, event))
                },
                modifier = modifier,
                sheetBehavior = endOfFlowOverride,
            )
        }
    }

    if (error.showError) {
        // Closing the dialog hands its follow-up event to the view model, which resets the sheet
        // that failed; a reset ends the flow.
        ErrorDialog(
            onDismiss = { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(error.uiEventOnClose)) },
            modifier = Modifier.withTestTag("test_tag_in_game_error_dialog"),
            errorCode = error.errorCode,
        )
    }
}
