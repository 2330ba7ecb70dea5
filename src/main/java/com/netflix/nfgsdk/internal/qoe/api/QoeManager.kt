package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.validation.QoeValidator

interface QoeManager {
    fun navigation(): NavigationTracker?
    fun validator(): QoeValidator?

    companion object Registry {
        // Stays null until the posted task runs on the main thread, and stays null if no metrics
        // config is returned.
        var instance: QoeManager? = null
            private set

        // Does nothing once an instance exists. The instance is built later on the main looper,
        // not during this call.
        fun initialize(context: Context, platformIn: NetflixPlatform) {
            if (instance == null) {
                platformIn.agents().getAgent(SdkConfigAgent::class.java)?.addMetricsCollector()
                    ?.let { metrics ->
                        Handler(Looper.getMainLooper())
                            .post {
                                createMetrics(context, platformIn, metrics)
                            }
                    }
            }
        }

        private fun createMetrics(
            context: Context,
            platform: NetflixPlatform,
            metrics: QoeConfig
        ) {
            instance = com.netflix.nfgsdk.internal.qoe.impl.QoeClManager(context, platform, metrics)
        }
    }
}
