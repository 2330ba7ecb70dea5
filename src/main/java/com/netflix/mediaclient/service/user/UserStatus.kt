package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * The signed-in flag that the sign-in and sign-up steps set and logout clears.
 */
object UserStatus {
    fun isLoggedIn(context: Context): Boolean =
        PreferenceUtils.getBooleanPref(context, "nf_user_status_loggedin", false)
}
