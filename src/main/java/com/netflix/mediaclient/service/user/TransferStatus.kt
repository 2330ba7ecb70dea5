package com.netflix.mediaclient.service.user

/**
 * Whether a guest's progress is being moved to the member account it signed in to.
 */
object TransferStatus {
    val isTransferRequired: Boolean
        get() = GuestAccountDataManager.getInstance().getGuestAccountData()?.isInTransferProcess == true
}
