package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Checks the user agent shares between its sign-in and sign-out paths.
 */
object UserAgentHelper {
    /**
     * A profile is incomplete while it is missing, or while its handle is required and not set yet.
     */
    @JvmStatic
    fun isProfileIncomplete(profile: UserProfile?): Boolean =
        profile == null ||
            (profile.handleConfiguration?.isHandleRequired == true && profile.fullHandle.isNullOrEmpty())

    /**
     * Another game signed this account out through the shared logout store after this game last
     * signed in (the time every sign-in entry point stores in "pref_ngp_logout_serviced_time").
     */
    @JvmStatic
    fun shouldPerformSharedLogout(
        context: Context,
        logoutStore: NgpStoreApi.LogoutStoreBlob?,
        accountGuid: String
    ): Boolean {
        if (logoutStore == null || logoutStore.accountGuid != accountGuid) {
            return false
        }
        val servicedTime = PreferenceUtils.getLong(context, "pref_ngp_logout_serviced_time", 0L)
        return logoutStore.sharedSignOutTime > servicedTime
    }
}
