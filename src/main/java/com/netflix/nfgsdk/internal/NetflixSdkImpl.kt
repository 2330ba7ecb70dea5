package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.games.performance.crashreporting.CrashReportingProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.logging.LoggingRegistry
import com.netflix.mediaclient.service.logging.error.ErrorLogger
import com.netflix.mediaclient.util.EventSinks
import com.netflix.nfgsdk.internal.qoe.api.QoeApi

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
        platform.prepare()

        // requireNotNull throws if no SdkConfigAgent is registered. Initialization then stops
        // before error logging and QoE are set up.
        CrashReportingProvider.reporter.report(
            context.applicationContext,
            platform.sdkKey,
            platform.serviceManager.appInfo,
            requireNotNull(platform.serviceManager.getAgent(SdkConfigAgent::class.java)) as SdkConfigAgent
        )

        // log client version
        Log.i("nf_nfgSdk", "ngp_user_ver=1.9.0+16.15156639")
        Log.d("nf_nfgSdk", "Log statement for GLE")

        // Both the logger and QoE get the application context rather than the given context.
        val errorLogger = ErrorLogger(context.applicationContext, platform.serviceManager.appInfo)
        LoggingRegistry.register(EventSinks.eventSink(), errorLogger)

        // Start QoE Api attach
        QoeApi.attach(context.applicationContext, platform)

        Log.d("nf_nfgSdk", "NetflixSdkImpl constructor done")
    }
}
