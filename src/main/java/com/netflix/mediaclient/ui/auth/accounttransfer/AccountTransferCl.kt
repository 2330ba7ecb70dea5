package com.netflix.mediaclient.ui.auth.accounttransfer

/**
 * The account transfer screen's logging. The navigate calls return the id of the session they
 * open (null when logging is off), which the matching end call closes.
 */
interface AccountTransferCl {
    fun logSelectedGuestProgress()

    fun logSelectedMemberProgress()

    fun logPresentationConfirmationStart()

    fun logPresentationConfirmationEnd()

    fun logNavigateConfirmationContinue(): Long?

    fun logNavigateConfirmationContinueSuccess(session: Long?)

    fun logNavigateConfirmationContinueFailure(session: Long?, errorCode: String)

    fun logNavigateConfirmationBackStart(): Long?

    fun logNavigateConfirmationBackEnd(session: Long?)

    fun logNavigateMergeContinue(): Long?

    fun logNavigateMergeContinueSuccess(session: Long?)

    fun logNavigateMergeContinueFailure(session: Long?, errorCode: String)

    fun logNavigateBack()
}
