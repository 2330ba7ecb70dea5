package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Whether the signed-in user still has to accept the terms of use, kept in the SDK's preferences.
 */
class TosStateHolder private constructor() {

    class TosState(val isTosPending: Boolean)

    /** Null until [attach] finds a kept state or [setEnabled] sets one. */
    var tosState: TosState? = null
        private set

    fun attach(context: Context) {
        if (tosState == null && PreferenceUtils.getString(context, PREF_TOS_PENDING, null) != null) {
            tosState = TosState(PreferenceUtils.getString(context, PREF_TOS_PENDING, null).toBoolean())
        }
    }

    /** Turns the pending acceptance on or off. */
    fun setEnabled(context: Context, enabled: Boolean) {
        tosState = TosState(enabled)
        PreferenceUtils.putString(context, PREF_TOS_PENDING, enabled.toString())
    }

    companion object {
        private const val PREF_TOS_PENDING = "useragent_tos_pending"
        private val instance = TosStateHolder()

        fun getInstance() = instance
    }
}
