/*
 * Builds the initial configuration for the social web client from the optional settings, the
 * device's long animation duration and the gameplay session id, then logs it and sends it.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.social.ui.webview.InitConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate
import kotlinx.coroutines.CoroutineScope

class CompositeMetricsCollectorSendInitConfig constructor(
    private val settings: SystemMetricsLoggerDelegate.Settings?,
    private val collector: CompositeMetricsCollector
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null settings object leaves the sample rate and session id null rather than failing,
        // and the fourth field is always an empty list.
        val config =
            InitConfig(
                settings?.sampleRate(),
                settings?.session()?.id(),
                collector.context().resources.getInteger(android.R.integer.config_longAnimTime),
                emptyList(),
                NetflixPlatformProvider.getGamePlaySessionId(),
            )
        Log.d("nf_socialUiAgentImpl", "initConfig: $config")
        // If the collector has no web client, the config is still built and logged but is not
        // sent.
        collector.webClient()?.sendInitConfig(config)
    }
}
