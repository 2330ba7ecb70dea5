package com.netflix.mediaclient.service.deviceauth.checks

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.ConnectivityUtils

/**
 * Tells whether a failure that needs a network check happened while the device had no usable network.
 */
object NetworkChecker {
    private const val TAG = "nf_network_checker"

    @JvmStatic
    fun isNetworkUnavailable(context: Context?, statusCode: StatusCode): Boolean {
        val unavailable = context == null || !ConnectivityUtils.isNetworkUsable(context)
        Log.d(TAG, "isNetworkUnavailable $statusCode: $unavailable")
        return unavailable
    }
}
