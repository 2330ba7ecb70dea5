/*
 * Defines the QoE manager contract and a process-wide registry holding one instance of it.
 * initialize reads the QoE configuration from the SDK config agent and, when there is one, posts
 * creation of the implementation to the main thread. As a result, instance stays null until that
 * posted task runs. Accessors return null for features that are not enabled.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.nfgsdk.internal.qoe.api.graphql.QoeApolloBridge
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeMetricsListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.validation.QoeValidator

interface QoeManager {
    fun navigation(): NavigationTracker?
    fun validator(): QoeValidator?

    /** Hears each GraphQL request (GraphQlCallExecutor); null when requests are not tracked. */
    fun metricsListener(): QoeMetricsListener?

    /** Gives the Apollo transport its QoE interceptor (NetflixApolloClient); null when there is none. */
    fun getInterceptorProvider(): QoeApolloBridge?

    companion object Registry {
        // Written only by createInstance on the main thread; code reading it right after
        // initialize may still see null.
        var instance: QoeManager? = null
            private set

        // If the agent or its configuration is null, nothing is posted and instance stays null, so
        // a later call can try again.
        fun initialize(context: Context, platformIn: NetflixPlatform) {
            if (instance == null) {
                platformIn.serviceManager.getAgent(SdkConfigAgent::class.java)?.getQoeConfiguration()
                    ?.let { metrics ->
                        Handler(Looper.getMainLooper())
                            .post {
                                createInstance(context, platformIn, metrics)
                            }
                    }
            }
        }

        private fun createInstance(
            context: Context,
            platform: NetflixPlatform,
            metrics: QoeClConfiguration
        ) {
            // The constructor does the sampling and listener registration, so all of that runs on
            // the main thread.
            instance = com.netflix.nfgsdk.internal.qoe.impl.QoeClManager(context, platform, metrics)
        }
    }
}
