package com.netflix.mediaclient.ui.auth.accounttransfer

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate

/**
 * [AccountTransferCl] on the client log: the choice of whose progress to keep, the confirmation
 * dialog as a navigation level, and each continue or back as a Navigate session.
 */
class AccountTransferClImpl : AccountTransferCl {
    private var confirmationLevel: Long? = null

    override fun logSelectedGuestProgress() {
        Logger.logEvent(Selected(AppView.keepGuestProgressButton, AppView.guestTransfer, CommandValue.SelectCommand, null))
    }

    override fun logSelectedMemberProgress() {
        Logger.logEvent(Selected(AppView.keepProfileProgressButton, AppView.guestTransfer, CommandValue.SelectCommand, null))
    }

    override fun logPresentationConfirmationStart() {
        confirmationLevel = Logger.startSession(NavigationLevel(AppView.guestTransferConfirmation, null))
    }

    override fun logPresentationConfirmationEnd() {
        Logger.endSession(confirmationLevel)
        confirmationLevel = null
    }

    override fun logNavigateConfirmationContinue(): Long? =
        Logger.startSession(Navigate(AppView.continueButton, AppView.guestTransferConfirmation, null, null))

    override fun logNavigateConfirmationContinueSuccess(session: Long?) {
        Logger.endSession(session)
    }

    // The failure event (ActionFailed, which would carry errorCode) hides its strings and stays out
    // of the build, so the session ends without it.
    override fun logNavigateConfirmationContinueFailure(session: Long?, errorCode: String) {
        Logger.endSession(session)
    }

    override fun logNavigateConfirmationBackStart(): Long? =
        Logger.startSession(Navigate(AppView.backButton, AppView.guestTransferConfirmation, null, null))

    override fun logNavigateConfirmationBackEnd(session: Long?) {
        Logger.endSession(session)
    }

    override fun logNavigateMergeContinue(): Long? =
        Logger.startSession(Navigate(AppView.continueButton, AppView.guestTransfer, null, null))

    override fun logNavigateMergeContinueSuccess(session: Long?) {
        Logger.endSession(session)
    }

    override fun logNavigateMergeContinueFailure(session: Long?, errorCode: String) {
        Logger.endSession(session)
    }

    override fun logNavigateBack() {
        Logger.endSession(Logger.startSession(Navigate(AppView.backButton, AppView.guestTransfer, null, null)))
    }
}
