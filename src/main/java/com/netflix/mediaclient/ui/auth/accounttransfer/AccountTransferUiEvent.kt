/*
 * Lists the account transfer screen's user events as stateless singleton objects of a sealed
 * interface, so a handler's when over them can be exhaustive without an else branch.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.mediaclient.ui.common.compose.UiEvent

/** What the user does on the account transfer screen. */
sealed interface AccountTransferUiEvent : UiEvent {
    object OnUsingGuestProgress : AccountTransferUiEvent

    object OnUsingProfileProgress : AccountTransferUiEvent

    object OnTransferConfirmed : AccountTransferUiEvent

    object OnConfirmationBackClicked : AccountTransferUiEvent

    object OnConfirmAnimationFinish : AccountTransferUiEvent

    object OnMerge : AccountTransferUiEvent

    object OnMergeAnimationFinish : AccountTransferUiEvent
}
