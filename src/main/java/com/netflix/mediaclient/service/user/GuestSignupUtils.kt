package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.transfer.PlayerTransferUtils

/**
 * The guest sign-up's automation switches (kept by the test params) and the event that ends the
 * guest mode setup.
 */
object GuestSignupUtils {
    fun shouldSkipHandleSelection(testParams: Context): Boolean = PlayerTransferUtils.isFailHandleSelectionEnabled(testParams)

    fun shouldSkipPrimarySelection(testParams: Context): Boolean = PlayerTransferUtils.isFailProfileSelectionEnabled(testParams)

    /** The setup succeeded when its status is OK; the profile and handle steps are logged. */
    fun recordStatus(profileSwitched: Boolean, handleFetched: Boolean, handleSet: Boolean, status: Status) {
        com.netflix.mediaclient.Log.d("nf_createGuestAccount", "guest setup: profileSwitched=$profileSwitched, handleFetched=$handleFetched, handleSet=$handleSet")
        PlayerTransferUtils.logGuestModeSetupEnd(true, status.isSucceeded(), false, status)
    }
}
