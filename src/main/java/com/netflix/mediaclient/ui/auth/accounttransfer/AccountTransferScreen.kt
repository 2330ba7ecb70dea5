/*
 * The screen collects four state flows from the view model and rebuilds whenever any of them
 * changes. Each user action goes through send to the view model's uiEventHandler, and the screen
 * keeps no state of its own. The when picks a single body in priority order: nothing before data
 * loads, then done, then the confirmation, then the merge offer, then the choice of whose progress
 * to keep. The error dialog is drawn over whichever body is showing.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled

/**
 * The account transfer screen: a mergeable transfer offers to add the guest's progress to the
 * profile; otherwise the player keeps one side's progress and confirms. Once done, the screen
 * tells so and closes.
 */
@Composable
internal fun AccountTransferScreen(viewModel: AccountTransferViewModel, modifier: Modifier = Modifier) {
    // collectAsState makes each of these four values a Compose state, so a new emission from the
    // view model recomposes the screen.
    val info by viewModel.transferInfoData.collectAsState()
    val dialog by viewModel.confirmationDialogState.collectAsState()
    val merge by viewModel.mergeState.collectAsState()
    val showError by viewModel.showErrorState.collectAsState()
    val send: (UiEvent) -> Unit = { viewModel.uiEventHandler.onUiEvent(it) }
    Box(modifier = modifier) {
        val current = info
        // When the guest data or its profile name is null, the localized generic guest name is
        // used.
        val guestName = current?.guestData?.guestProfileName ?: stringResource(R.string.guest_mode_guest_name)
        Column(
            modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val confirmation = dialog
            when {
                // Nothing is shown until the transfer info loads, but the error dialog below can
                // still appear.
                current == null -> Unit
                // Checked before the confirmation branch, so a successful claim replaces the
                // dialog at once, and a finished merge is shown as done even if a confirmation
                // state exists.
                confirmation?.isSuccess == true || merge.isMerged -> {
                    HawkinsText(text = stringResource(R.string.account_transfer_done), align = TextAlign.Center)
                    // LaunchedEffect(Unit) sends the finish event once, when this branch enters
                    // composition; if both flags are set, the merge event is sent.
                    LaunchedEffect(Unit) {
                        send(if (merge.isMerged) AccountTransferUiEvent.OnMergeAnimationFinish else AccountTransferUiEvent.OnConfirmAnimationFinish)
                    }
                }
                confirmation != null -> {
                    // Names the side the player chose to keep; a null member profile name becomes
                    // an empty string.
                    val kept = if (confirmation.userChoseKeepGuest) guestName else confirmation.memberProfileName.orEmpty()
                    HawkinsText(text = stringResource(R.string.account_transfer_confirm_message, kept), align = TextAlign.Center)
                    // Both buttons are disabled while isSubmitting is true, so further taps send
                    // nothing until the claim returns.
                    TransferButton(HawkinsButtonType.Brand, stringResource(R.string.authpages_continue), "continue_button", !confirmation.isSubmitting) {
                        send(AccountTransferUiEvent.OnTransferConfirmed)
                    }
                    TransferButton(HawkinsButtonType.Secondary, stringResource(R.string.account_transfer_back), "back_button", !confirmation.isSubmitting) {
                        send(AccountTransferUiEvent.OnConfirmationBackClicked)
                    }
                }
                // The merge offer appears only when no confirmation is pending.
                current.transferType == LocalNotificationScheduled.MERGEABLE -> {
                    val memberName = current.memberData.memberProfileName.orEmpty()
                    HawkinsText(text = stringResource(R.string.account_transfer_merge_message, guestName, memberName), align = TextAlign.Center)
                    TransferButton(HawkinsButtonType.Brand, stringResource(R.string.authpages_continue), "merge_button", !merge.isMerging) {
                        send(AccountTransferUiEvent.OnMerge)
                    }
                }
                else -> {
                    HawkinsText(text = stringResource(R.string.account_transfer_title), align = TextAlign.Center)
                    // Both choices use the same string template, filled with the guest name and
                    // then the member name.
                    TransferButton(HawkinsButtonType.Brand, stringResource(R.string.account_transfer_keep_progress, guestName), "keep_guest_progress_button") {
                        send(AccountTransferUiEvent.OnUsingGuestProgress)
                    }
                    val memberName = current.memberData.memberProfileName.orEmpty()
                    TransferButton(HawkinsButtonType.Secondary, stringResource(R.string.account_transfer_keep_progress, memberName), "keep_profile_progress_button") {
                        send(AccountTransferUiEvent.OnUsingProfileProgress)
                    }
                }
            }
        }
        // Drawn outside the Column but inside the Box, so it covers whichever branch is showing;
        // on dismiss, the state's uiEventOnClose is sent back inside CloseErrorDialog.
        if (showError.showError) {
            ErrorDialog(
                onDismiss = { send(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)) },
                errorCode = showError.errorCode,
            )
        }
    }
}

/**
 * Every button fills the width and carries a test tag, which lets UI tests find each button by
 * name.
 */
@Composable
private fun TransferButton(type: HawkinsButtonType, text: String, tag: String, enabled: Boolean = true, onClick: () -> Unit) {
    HawkinsButton(type = type, text = text, onClick = onClick, modifier = Modifier.fillMaxWidth().testTag(tag), enabled = enabled)
}
