package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReporterProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.QoeManager

open class NetflixSdkImpl(
    @JvmField var context: Context,
    @JvmField var platform: NetflixPlatform
) {
    companion object

    /**
     * Prepares the platform and sets up crash reporting, error logging and QoE.
     */
    fun initialize() {
        // Must run first, because the following steps read sdkKey and serviceManager from the
        // platform.
        platform.initialize()

        // requireNotNull throws if no SdkConfigAgent is registered. Initialization then stops
        // before error logging and QoE are set up.
        CrashReporterProvider.getCrashReporter().initialize(
            context.applicationContext,
            platform.sdkKey,
            platform.serviceManager.getActivityProvider(),
            requireNotNull(platform.serviceManager.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        )

        // log client version
        Log.i("nf_nfgSdk", "ngp_user_ver=1.9.0+16.15156639")
        Log.d("nf_nfgSdk", "Log statement for GLE")

        // Uncaught errors are captured by the platform's LoggingAgent. QoE gets the application
        // context rather than the given context.

        // Start QoE Api attach
        QoeManager.initialize(context.applicationContext, platform)

        Log.d("nf_nfgSdk", "NetflixSdkImpl constructor done")
    }
}
