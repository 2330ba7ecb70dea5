package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.user.transfer.PlayerTransferUtils

/** Whether creating a guest account is turned off on this device (the automation switch "fail create"). */
object GuestAccountConfig {
    fun isGuestAccountDisabled(context: Context): Boolean = PlayerTransferUtils.isFailCreateEnabled(context)
}
