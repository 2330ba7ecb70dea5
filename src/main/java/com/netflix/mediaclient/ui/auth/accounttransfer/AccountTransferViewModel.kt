/*
 * Drives a screen that moves a guest player's account data onto the signed-in member profile,
 * either through a confirmation dialog or through a merge. fetchUserData fills transferInfoData
 * from the repository, or raises the error state when loading fails. UI events arrive through
 * uiEventHandler and change the dialog, merge and error flows. Claims run on ioDispatcher, and
 * navigateTo signals the host to close. The dialog and merge events do nothing until
 * transferInfoData has been loaded, and closing an error replays its stored event through the same
 * handler.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.transfer.PlayerTransferUtils
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Defaults are an AccountTransferClImpl logger and Dispatchers.IO, and every repository call below
 * is launched on ioDispatcher.
 */
internal class AccountTransferViewModel(
    private val authRepository: AuthRepository,
    private val accountTransferCl: AccountTransferCl = AccountTransferClImpl(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    sealed interface Event {
        /**
         * success is true after the confirmation or merge finish events and false after back
         * navigation.
         */
        data class Close(val success: Boolean) : Event
    }

    /**
     * Receives Close from handleOnConfirmationFinish, handleOnMergeFinish and
     * handleNavigationBack.
     */
    val navigateTo = SingleLiveEvent<Event>()

    /**
     * Starts hidden, and uiEventOnClose decides which event handleErrorDialogClose replays when
     * the error is dismissed.
     */
    private val _showError = MutableStateFlow(ShowError(false))

    /**
     * Null means no dialog; showConfirmationDialog sets it, and the finish and back handlers clear
     * it.
     */
    private val _confirmationDialogState: MutableStateFlow<ConfirmationDialogState?> = MutableStateFlow(null)

    /**
     * Stays null until fetchUserData succeeds, so showConfirmationDialog and handleMerge return
     * early before then.
     */
    private val _transferInfoData = MutableStateFlow<TransferInfoData?>(null)

    private val _mergeState = MutableStateFlow(MergeState())

    /**
     * handleErrorDialogClose also calls this handler, so an error's close event is routed like any
     * other UI event.
     */
    val uiEventHandler: UiEventHandler = UiEventHandler { uiEvent ->
        when (uiEvent) {
            is AccountTransferUiEvent -> {
                when(uiEvent) {
                    AccountTransferUiEvent.OnTransferConfirmed -> {
                        handleConfirmationConfirmed()
                    }
                    AccountTransferUiEvent.OnConfirmAnimationFinish -> handleOnConfirmationFinish()
                    AccountTransferUiEvent.OnConfirmationBackClicked -> handleNavigationConfirmationBack()
                    AccountTransferUiEvent.OnMerge -> handleMerge()
                    AccountTransferUiEvent.OnMergeAnimationFinish -> handleOnMergeFinish()
                    AccountTransferUiEvent.OnUsingGuestProgress -> {
                        // true becomes userChoseKeepGuest, which is later passed as the second
                        // argument of claimGuestAccount.
                        showConfirmationDialog(true) {
                            accountTransferCl.logSelectedGuestProgress()
                        }
                    }

                    AccountTransferUiEvent.OnUsingProfileProgress -> {
                        showConfirmationDialog(false) {
                            accountTransferCl.logSelectedMemberProgress()
                        }
                    }

                }
            }

            is BaseUiEvent -> {
                when(uiEvent) {
                    is BaseUiEvent.CloseErrorDialog -> handleErrorDialogClose(uiEvent)
                    BaseUiEvent.NavigationBack -> handleNavigationBack()
                    // These base events need no handling on this screen.
                    BaseUiEvent.RetryConnectivity, BaseUiEvent.BackToGame -> Unit
                }
            }
        }
    }

    val showErrorState: StateFlow<ShowError>
        get() = _showError.asStateFlow()

    val confirmationDialogState: StateFlow<ConfirmationDialogState?>
        get() = _confirmationDialogState

    val transferInfoData: StateFlow<TransferInfoData?>
        get() = _transferInfoData

    val mergeState: StateFlow<MergeState>
        get() = _mergeState

    private fun showConfirmationDialog(isSwitching: Boolean, logProgressFunc: () -> Unit) {
        // If data is not loaded, it returns before the log call, so nothing is logged or shown.
        val transferInfoData = _transferInfoData.value ?: return

        logProgressFunc.invoke()
        _confirmationDialogState.value = ConfirmationDialogState(
            guestPlayerId = transferInfoData.guestData.guestPlayerId,
            guestProfileName = transferInfoData.guestData.guestProfileName,
            memberProfileName = transferInfoData.memberData.memberProfileName,
            memberProfileHasProgress = transferInfoData.memberData.memberProfileHasProgress,
            userChoseKeepGuest = isSwitching,
            isSubmitting = false,
            isSuccess = false
        )

        accountTransferCl.logPresentationConfirmationStart()
    }

    fun fetchUserData(mdxContext: Context) {
        viewModelScope.launch(ioDispatcher) {
            val transferType = authRepository.fetchGuestTransferType()
            val result = authRepository.getProfilesList()
            // Uses the flag stored by PlayerTransferUtils when it is non-null, otherwise asks the
            // repository; the result is stored as memberProfileHasProgress.
            val guestHasProgress = PlayerTransferUtils.getMemberPlayedBefore(mdxContext) ?: authRepository.hasPlayedGame()

            val guestAccountData = authRepository.getGuestAccountData()
            val memberProfileName = result.currentProfile?.profileName
            val memberProfileAvatarUrl = result.currentProfile?.avatarUrl

            // Both must hold. For example, if the status succeeded but guestAccountData is null,
            // the error branch still runs, using the succeeded status's code.
            if (result.status.isSucceeded && guestAccountData != null) {
                _transferInfoData.value = TransferInfoData(
                    guestData = GuestData(
                        guestAccountData.playerId,
                        guestAccountData.profileName,
                        guestAccountData.avatarUrl
                    ),
                    memberData = MemberData(
                        memberProfileName = memberProfileName,
                        memberProfileImageUrl = memberProfileAvatarUrl,
                        memberProfileHasProgress = guestHasProgress
                    ),
                    transferType = transferType,
                )
            } else {
                _showError.value = ShowError(
                    showError = true,
                    errorCode = result.status.statusCode.value,
                    uiEventOnClose = BaseUiEvent.NavigationBack
                )
            }
        }
    }

    private fun handleConfirmationConfirmed() {
        val session = accountTransferCl.logNavigateConfirmationContinue()
        var stateValue: ConfirmationDialogState?
        // Mark the dialog as submitting; stateValue keeps the previous state
        do {
            stateValue = _confirmationDialogState.value
        } while(_confirmationDialogState.compareAndSet(stateValue, stateValue?.copy(isSubmitting = true)).not())
        val dialogState = stateValue ?: run {
            // This should never be null
            Log.e("AccountTransferViewModel", "Confirmation dialog state is null")
            return
        }
        // Launched only after isSubmitting is set, using the snapshot taken before that flag
        // changed.
        viewModelScope.launch(ioDispatcher) {
            val result = authRepository.claimGuestAccount(dialogState.guestPlayerId, dialogState.userChoseKeepGuest)
            val error = result.error
            if (error != null) {
                Log.e("AccountTransferViewModel", "Error transferring guest account data: $error")
                // The numeric error code is logged as a string, alongside the session returned by
                // logNavigateConfirmationContinue.
                accountTransferCl.logNavigateConfirmationContinueFailure(session, "${error.code}")
                _showError.value = ShowError(
                    showError = true,
                    errorCode = error.code,
                    uiEventOnClose = AccountTransferUiEvent.OnConfirmationBackClicked
                )
            } else {
                accountTransferCl.logNavigateConfirmationContinueSuccess(session)
                // Built from the earlier snapshot, so any change made to the dialog state after
                // that snapshot is replaced.
                _confirmationDialogState.value = dialogState.copy(isSubmitting = false, isSuccess = true)
            }
        }
    }

    private fun handleOnConfirmationFinish() {
        // The dialog is cleared and its end logged before the host is told to close successfully.
        _confirmationDialogState.value = null
        accountTransferCl.logPresentationConfirmationEnd()
        navigateTo.value = Event.Close(success = true)
    }

    private fun handleNavigationConfirmationBack() {
        // The session from the back-start log is handed to the back-end log, which brackets the
        // dialog-end log.
        val session = accountTransferCl.logNavigateConfirmationBackStart()
        _confirmationDialogState.value = null
        accountTransferCl.logPresentationConfirmationEnd()
        accountTransferCl.logNavigateConfirmationBackEnd(session)
    }

    private fun handleMerge() {
        // This is logged before the null check, so it is recorded even when no transfer data
        // exists and nothing else happens.
        val session = accountTransferCl.logNavigateMergeContinue()
        val transferInfoData = _transferInfoData.value ?: return
        var stateValue: MergeState
        do {
            stateValue = _mergeState.value
        } while(_mergeState.compareAndSet(stateValue, stateValue.copy(isMerging = true)).not())
        viewModelScope.launch(ioDispatcher) {
            // A merge always claims with the keep-guest flag set to true.
            val result = authRepository.claimGuestAccount(transferInfoData.guestData.guestPlayerId, true)
            val error = result.error
            if (error != null) {
                Log.e("AccountTransferViewModel", "Error merging guest account data: $error")
                accountTransferCl.logNavigateMergeContinueFailure(session, "${error.code}")
                // On failure mergeState is not written here, and dismissing the error navigates
                // back.
                _showError.value = ShowError(
                    showError = true,
                    errorCode = error.code,
                    uiEventOnClose = BaseUiEvent.NavigationBack
                )
            } else {
                accountTransferCl.logNavigateMergeContinueSuccess(session)
                // A new MergeState replaces the whole state rather than copying the previous one.
                _mergeState.value = MergeState(isMerging = false, isMerged = true)
            }
        }

    }

    private fun handleOnMergeFinish() {
        navigateTo.value = Event.Close(success = true)
    }

    private fun handleErrorDialogClose(uiEvent: BaseUiEvent.CloseErrorDialog) {
        // The error is hidden first; when uiEventOnClose is null, hiding is all that happens.
        _showError.value = ShowError(false)
        uiEvent.uiEventOnClose?.let {
            uiEventHandler.onUiEvent(it)
        }
    }

    private fun handleNavigationBack() {
        // Back navigation is logged, then the host is told to close with success false.
        accountTransferCl.logNavigateBack()
        navigateTo.value = Event.Close(success = false)
    }

    companion object
}
