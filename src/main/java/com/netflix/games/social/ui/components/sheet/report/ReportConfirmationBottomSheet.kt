/*
 * Shows a bottom sheet for reporting another player and turns what the user does there into
 * analytics events and a result callback. The outer composable shows a spinner until the player
 * loads, then gives the sheet a header, two reason checkboxes, a free-text field and report and
 * cancel buttons. ReportReasonsForm holds the checkbox state and sends a complete PlayerReport up
 * through onReportChange on each change. The outer composable keeps that report, uses it to enable
 * the report button and sends it in SubmitReport. Cancel, close and submit each end in onResult
 * with a Boolean taken from sheetBehavior or defaulting to true, plus an optional UiSheetEvent.
 */
package com.netflix.games.social.ui.components.sheet.report

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.config.SheetBehavior
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.canReport
import com.netflix.games.social.ui.event.sheet.UiRenderEvent
import com.netflix.games.social.ui.event.sheet.UiSheetEvent
import com.netflix.games.social.ui.isInteractive
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.components.bottomsheet.actions.BottomSheetActions
import com.netflix.games.social.ui.components.bottomsheet.layout.SocialsBottomSheet
import com.netflix.hawkins.consumer.component.action.HawkinsPrimaryAction
import com.netflix.hawkins.consumer.component.action.HawkinsSecondaryAction
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckboxText
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.input.TextLines
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress
import com.netflix.hawkins.consumer.component.progress.ProgressVariant
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.sheet.HawkinsSheetHeader
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * target.first is the view the sheet was opened from and is sent with every analytics event,
 * together with AppView.reportPlayer as the current view; actions holds one load state for each
 * social action, and only its REPORT entry and the two helper checks are read here.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun ReportConfirmationBottomSheet(
    target: Pair<AppView, LoadState<SocialPlayer>>,
    actions: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    onResult: (Boolean, UiSheetEvent?) -> Unit,
    modifier: Modifier = Modifier,
    sheetBehavior: SheetBehavior? = null,
) {
    val appView = target.first
    val playerState = target.second
    // Nothing is shown until the player starts loading.
    if (playerState == LoadState.Uninitialized) return

    val context = LocalContext.current

    // The typed text is kept in rememberSaveable at this level, so it survives recreation and is
    // passed down to the form, which sends each edit back through its change callback.
    val additionalInfo = rememberSaveable { mutableStateOf("") }

    // Keyed on playerState, so Presented is sent once each time the state changes to a Success
    // value and is not sent again when the sheet only recomposes with an equal state.
    LaunchedEffect(playerState) {
        if (playerState is LoadState.Success) {
            clEventHandler.onClEvent(
                UiRenderEvent.Presented(
                    playerState.data,
                    appView,
                    AppView.reportPlayer,
                ),
            )
        }
    }

    // This uses plain remember rather than a saveable holder, and that is enough, because the
    // form's LaunchedEffect runs on its first composition and fills this holder again from the
    // saved checkbox and text state.
    val report = remember { mutableStateOf<PlayerReport?>(null) }

    val sheetModifier = modifier.withTestTag("test_tag_report_confirmation_bottom_sheet")
    val isLoaded = playerState is LoadState.Success
    // The header is null while the player is loading or has failed, and is only built once the
    // data is present.
    val title =
        if (!isLoaded) {
            null
        } else {
            HawkinsSheetHeader(
                context.getString(R.string.social_reporting_sheet_title),
                HawkinsSheetHeader.TextAlignment.Center,
            )
        }

    // Reading report.value here makes the sheet recompose whenever the form sends a new report,
    // and the click lambdas below use the value from the latest composition.
    val currentReport = report.value
    val buttons =
        if (playerState !is LoadState.Success) {
            null
        } else {
            val player = playerState.data
            // A null map or a missing REPORT entry counts as Uninitialized, so the buttons show
            // neither the submitting state nor the submitted state.
            val reportState = actions?.get(SocialAction.REPORT) ?: LoadState.Uninitialized
            // A running report counts as in flight for the button state.
            val isSubmitting = reportState == LoadState.Loading
            val focusManager = LocalFocusManager.current
            val isEnabled = isInteractive(actions) && canReport(actions)
            val isSubmitted = reportState is LoadState.Success

            val reportButton =
                HawkinsPrimaryAction(
                    stringResource(R.string.social_action_report),
                    onClick = {
                        focusManager.clearFocus()
                        if (currentReport != null) {
                            // On every click the Submitted analytics event is sent after this UI
                            // event, or on its own when the form has not yet supplied a report.
                            uiEventHandler.onUiEvent(UiSheetEvent.SubmitReport(currentReport))
                        }
                        clEventHandler.onClEvent(
                            UiRenderEvent.Submitted(
                                player,
                                SocialAction.REPORT,
                                appView,
                                AppView.reportPlayer,
                            ),
                        )
                    },
                )
            // A reason must be checked and additional info entered before the report can be sent.
            val canSubmit =
                isEnabled &&
                    currentReport != null &&
                    (currentReport.optionIGH || currentReport.optionIB) &&
                    currentReport.additionalInfo.isNotBlank()

            // Before the result is sent, the cancel handler clears focus, which hides the
            // keyboard, and then logs CancelClicked.
            val cancelButton =
                HawkinsSecondaryAction(stringResource(R.string.social_action_cancel)) {
                    focusManager.clearFocus()
                    clEventHandler.onClEvent(
                        UiRenderEvent.CancelClicked(
                            player,
                            appView,
                            AppView.reportPlayer,
                        ),
                    )
                    // When sheetBehavior asks for it, the result is true with no event; otherwise,
                    // including when sheetBehavior is null, the result is false with Cancelled for
                    // this player.
                    if (sheetBehavior != null && sheetBehavior.secondaryActionClick) {
                        onResult(true, null)
                    } else {
                        onResult(false, UiSheetEvent.Cancelled(player.id))
                    }
                }

            // canSubmit enables the primary button: for example, with only the behavior box
            // checked and additional info of three spaces, isNotBlank is false and the button
            // stays disabled. After success, isSubmitted hides the cancel action.
            BottomSheetActions(
                reportButton,
                canSubmit,
                isSubmitting,
                isSubmitted,
                {
                    // This callback reports primaryActionSuccess, or true when there is no
                    // sheetBehavior, together with ActionSubmitted for REPORT.
                    onResult(
                        sheetBehavior?.primaryActionSuccess ?: true,
                        UiSheetEvent.ActionSubmitted(player.id, SocialAction.REPORT),
                    )
                },
                cancelButton,
                isEnabled,
                secondaryActionVisible = !isSubmitted,
            )
        }

    // The content lambda receives the loaded player, and a null handle becomes an empty name in
    // the report. The form is enabled by the same two checks as the buttons, and the spinner
    // placeholder serves as the loading content.
    SocialsBottomSheet(
        playerState,
        { player ->
            ReportReasonsForm(
                player.id,
                player.handle ?: "",
                additionalInfo.value,
                { additionalInfo.value = it },
                isInteractive(actions) && canReport(actions),
                { report.value = it },
            )
        },
        sheetModifier,
        title,
        buttons,
        {
            // Closed is logged only when player data exists, but onResult is called on every
            // close, with closeClick or a default of true.
            if (playerState is LoadState.Success) {
                clEventHandler.onClEvent(
                    UiRenderEvent.Closed(
                        playerState.data,
                        appView,
                        AppView.reportPlayer,
                    ),
                )
            }
            onResult(sheetBehavior?.closeClick ?: true, null)
        },
        isInteractive(actions),
        loadingContent = { ReportConfirmationBottomSheetPreview() },
    )
}

/**
 * The function is an extension on BoxWithConstraintsScope so that overBottomSheetWidthThreshold is
 * called inside that scope.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
private fun BoxWithConstraintsScope.ReportReasonsForm(
    playerId: String,
    playerName: String,
    additionalInfo: String,
    onAdditionalInfoChange: (String) -> Unit,
    enabled: Boolean,
    onReportChange: (PlayerReport) -> Unit,
) {
    val isWide = overBottomSheetWidthThreshold()

    // Both checkbox flags are saveable and local to the form, so the outer sheet only sees them
    // through the PlayerReport that onReportChange delivers.
    var inappropriateHandle by rememberSaveable { mutableStateOf(false) }
    var inappropriateBehavior by rememberSaveable { mutableStateOf(false) }

    // This effect runs on the first composition and again whenever a flag or the text changes, and
    // each run builds a full report. For example, checking the handle box with the text "spam"
    // sends PlayerReport(id, name, true, false, "spam").
    LaunchedEffect(inappropriateHandle, inappropriateBehavior, additionalInfo) {
        onReportChange(
            PlayerReport(
                playerId,
                playerName,
                inappropriateHandle,
                inappropriateBehavior,
                additionalInfo,
            ),
        )
    }

    val focusManager = LocalFocusManager.current

    // Wide layouts get 48dp of horizontal padding on each side, while narrow ones use the full
    // width without padding.
    Column(
        modifier =
            (if (isWide) Modifier.padding(horizontal = 48.dp) else Modifier)
                .fillMaxWidth()
                // Tapping outside the input field dismisses the keyboard.
                .pointerInput(Unit) {
                    // Because the key is Unit, the tap detector is installed once and is not
                    // restarted on recomposition.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(12.dp))

        HawkinsCheckbox(
            inappropriateHandle,
            HawkinsCheckboxText(stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)),
            { inappropriateHandle = it },
            Modifier
                .fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_option1"),
            enabled = enabled,
        )

        HawkinsDivider(Modifier.fillMaxWidth())

        HawkinsCheckbox(
            inappropriateBehavior,
            HawkinsCheckboxText(stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)),
            { inappropriateBehavior = it },
            Modifier
                .fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_option2"),
            enabled = enabled,
        )

        // The field grows from one to five lines. It does not store its own text: it shows the
        // additionalInfo passed in and forwards each edit to the outer state.
        TextInput(
            stringResource(R.string.social_reporting_sheet_more_info_box_hint),
            additionalInfo,
            { onAdditionalInfoChange(it) },
            Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_additional_info"),
            enabled,
            TextLines.Range(1, 5),
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    autoCorrect = true,
                ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )

        HawkinsText(
            stringResource(R.string.social_reporting_sheet_supplemental_text),
            Modifier.fillMaxWidth(),
            typography = Token.Typography.Caption,
            foreground = Token.Color.ForegroundSubtle,
            align = TextAlign.Center,
        )
    }
}

// Placeholder with a centered spinner.
@Composable
fun ReportConfirmationBottomSheetPreview() {
    // The box has a fixed height of 180dp so the sheet has room for the 56dp spinner centered
    // inside it while the player loads.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(180.dp),
    ) {
        HawkinsCircularProgress(
            Modifier
                .size(56.dp)
                .align(Alignment.Center),
            variant = ProgressVariant.Standard,
            strokeWidth = 2.dp,
        )
    }
}
