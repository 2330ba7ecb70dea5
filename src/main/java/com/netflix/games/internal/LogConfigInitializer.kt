/*
 * Reads the app's manifest meta-data at startup and, when the opt-out flag is true, turns off
 * logging in both Log and SdkEnvironment. As an androidx.startup initializer with no dependencies,
 * it can run before initializers that list it, and create only forwards to the static
 * checkMetaData.
 */
package com.netflix.games.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.SdkEnvironment

/**
 * To disable the logs, add the following to your App manifest file: <meta-data android:name="com.netflix.nfgsdk.ngpDisableLogs" android:value="true" />
 */
internal class LogConfigInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        checkMetaData(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object {
        @JvmStatic
        fun checkMetaData(context: Context) {
            try {
                val info = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )

                // metaData is null when the manifest declares no meta-data, and a missing key
                // reads as false, so in either case logging stays on.
                val disableLogs = info.metaData
                if (disableLogs != null && disableLogs.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
                    Log.disable()
                    SdkEnvironment.disableLogs()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // If the app's own package info cannot be found, logging is switched off, as with
                // the opt-out.
                Log.disable()
                SdkEnvironment.disableLogs()
            }
        }
    }
}
