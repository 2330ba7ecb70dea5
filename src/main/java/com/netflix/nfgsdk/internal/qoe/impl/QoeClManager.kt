/*
 * Sets up QoE tracking for the process by checking each feature's configured percentage against
 * one random threshold. Because the threshold is shared, any feature with a percentage at least as
 * high as an enabled one is also enabled. When navigation tracking is sampled, its tracker becomes
 * a lifecycle listener that also drives UI visible/hidden. Otherwise, UiVisibilityManager drives
 * those events. All sampled performance metrics go into a single PerformanceMetricsManager
 * listener.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.ui.UiVisibilityManager
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycle
import com.netflix.nfgsdk.internal.qoe.api.QoeManager
import com.netflix.nfgsdk.internal.qoe.api.navigation.NavigationTracker
import com.netflix.nfgsdk.internal.qoe.api.validation.QoeValidator
import com.netflix.nfgsdk.internal.qoe.api.graphql.QoeApolloBridge
import com.netflix.nfgsdk.internal.qoe.api.listener.QoeMetricsListener
import com.netflix.nfgsdk.internal.qoe.impl.performance.MetricConfig
import com.netflix.nfgsdk.internal.qoe.impl.performance.PerformanceMetricsManager
import com.netflix.nfgsdk.internal.qoe.impl.navigation.DefaultNavigationTrackerDelegate
import com.netflix.nfgsdk.internal.qoe.impl.navigation.NavigationQoeTracker
import kotlin.random.Random

internal class QoeClManager : QoeManager {
    companion object : LogTag("QoeClManager")

    /**
     * Created first in the constructor because every later step and both visibility lambdas go
     * through it.
     */
    private val listenerRegistry: QoeLifecycle
    /**
     * Stays null when navigation is not sampled, so navigation() returns null.
     */
    private var navigationSet: NavigationTracker? = null
    /**
     * Set only when the network percentage is sampled.
     */
    private var validatorHolder: QoeValidator? = null

    /**
     * Random value in 1..100, shared by all sampling decisions of this instance.
     */
    private val threshold = Random.nextInt(100) + 1

    /**
     * Example: threshold 37 enables a feature at 40 but not at 30. A percentage of 0 or less never
     * samples, and 100 or more always does, since threshold lies in 1..100.
     */
    private fun shouldSample(samplingPercentage: Int): Boolean =
        (threshold <= samplingPercentage)
            .also { sample ->
                Log.debug(
                    logTag,
                    "threshold($threshold) " +
                            "<= samplingPercentage($samplingPercentage) || " +
                            "BuildConfig.ENABLE_QOE_CL(false = $sample)"
                )
            }

    constructor(context: Context, platform: NetflixPlatform, metrics: com.netflix.nfgsdk.internal.qoe.api.QoeClConfiguration) {
        listenerRegistry = NetflixActivityQoeLifecycle(context)

        // The two branches are exclusive, so UI visibility reaches listeners from exactly one
        // source and is not delivered twice.
        if (shouldSample(metrics.navigation))
        {
            // The lambdas forward through listenerRegistry, so they also reach the performance
            // listener registered further down.
            val uiUpdatedListener = NavigationQoeTracker(
                DefaultNavigationTrackerDelegate(),
                { listenerRegistry.onUiVisible() },
                { listenerRegistry.onUiHidden() })

            listenerRegistry.addListener(uiUpdatedListener)
            navigationSet = uiUpdatedListener
        }
        else
        {
            // Fallback keeps visible/hidden events flowing to the other listeners when navigation
            // tracking is off.
            UiVisibilityManager.registerUiVisibilityChangeListener(object : UiVisibilityManager.UiVisibilityListener {
                override fun onNetflixUiVisibilityChange(isNetflixUIVisible: Boolean) {
                    if (isNetflixUIVisible) {
                        listenerRegistry.onUiVisible()
                    } else {
                        listenerRegistry.onUiHidden()
                    }
                }
            })
        }
        // Here the network percentage only decides whether a validator exists.
        if (shouldSample(metrics.network))
        {
            validatorHolder = com.netflix.nfgsdk.internal.qoe.impl.validation.DefaultQoeValidator()
        }

        // Each sampled kind appends its MetricConfig; memory contributes
        // PerformanceMetricsManager.getDefaultMetrics().
        val metricKinds = mutableListOf<MetricConfig>()

        if (shouldSample(metrics.fps)) {
            metricKinds += PerformanceMetricsManager.getFpsMetric()
        }

        if (shouldSample(metrics.cpu)) {
            metricKinds += PerformanceMetricsManager.getCpuMetric()
        }

        if (shouldSample(metrics.battery)) {
            metricKinds += PerformanceMetricsManager.getBatteryMetric()
        }

        if (shouldSample(metrics.memory)) {
            metricKinds += PerformanceMetricsManager.getDefaultMetrics()
        }

        // The performance listener is registered only when at least one metric kind was sampled.
        if (metricKinds.isNotEmpty())
        {
            listenerRegistry.addListener(
                PerformanceMetricsManager(
                    context,
                    platform,
                    true,
                    metricKinds
                )
            )
        }
    }

    override fun navigation(): NavigationTracker? {
        return navigationSet
    }

    override fun validator(): QoeValidator? {
        return validatorHolder
    }

    // This manager sets up no GraphQL request tracking: the network sampling percentage is not
    // read here, so the GraphQL client runs without a listener and without an interceptor.
    override fun metricsListener(): QoeMetricsListener? = null

    override fun getInterceptorProvider(): QoeApolloBridge? = null
}
