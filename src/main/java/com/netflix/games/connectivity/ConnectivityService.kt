/*
 * Answers three yes/no questions about the device's active network by reading Android's
 * ConnectivityManager and NetworkCapabilities. The companion functions take a Context and do the
 * work. The instance methods forward to them with the application context captured at
 * construction. Both capability checks read through getActiveCapabilities, which turns a
 * SecurityException into null, and each of these checks maps a missing manager or missing
 * capabilities to false.
 */
package com.netflix.games.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netflix.mediaclient.Log

/**
 * Android-specific connectivity helpers.
 *
 * Each helper returns `false` when the connectivity state can't be read.
 */
class ConnectivityService(context: Context) : ConnectivityApi {

    companion object {
        private const val TAG = "nf_ConnectivityService"

        /**
         * Requires NET_CAPABILITY_INTERNET and NET_CAPABILITY_VALIDATED on the active network.
         */
        fun hasValidatedInternet(context: Context): Boolean {
            // No active network, no capabilities or a SecurityException all give false, so a
            // caller can't tell an offline device from unreadable state.
            val caps = getActiveCapabilities(context) ?: return false
            // INTERNET alone only says the network claims internet access; VALIDATED additionally
            // requires the system's connectivity check to have passed.
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        /**
         * True when the active network is metered and background data is restricted.
         */
        fun isDataSaverRestricted(context: Context): Boolean {
            val cm = getConnectivityManager(context) ?: return false
            // Both conditions must hold: a metered network without Data Saver gives false, and
            // unmetered Wi-Fi gives false even with Data Saver on.
            return cm.isActiveNetworkMetered &&
                cm.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        }

        fun isCellular(context: Context): Boolean {
            val caps = getActiveCapabilities(context) ?: return false
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        private fun getActiveCapabilities(context: Context): NetworkCapabilities? = try {
            val cm = getConnectivityManager(context)
            cm?.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: SecurityException) {
            // Logged and turned into null so that callers return false instead of propagating the
            // exception.
            Log.error(TAG, "ConnectivityManager.getNetworkCapabilities failed", e)
            null
        }

        private fun getConnectivityManager(context: Context): ConnectivityManager? {
            return context.applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE,
            ) as? ConnectivityManager
        }
    }

    /**
     * Holding the application context rather than the passed one avoids keeping a shorter-lived
     * context such as an Activity alive.
     */
    private val context = context.applicationContext

    override fun isDataSaverRestricted(): Boolean = isDataSaverRestricted(context)
    override fun hasValidatedInternet(): Boolean = hasValidatedInternet(context)
    override fun isCellular(): Boolean = isCellular(context)
}
