/*
 * Sets up the social web view through the collector's web client, passing it the collector's
 * current web view state.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

class CompositeMetricsCollectorWebViewSetup constructor(private val collector: CompositeMetricsCollector) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Log.d(
            "nf_socialUiAgentImpl",
            "set up social webview"
        )
        // The readiness check lets repeated calls return early; if there is no web client, setUp
        // is simply not called.
        if (collector.isWebClientReady()) {
            Log.d(
                "nf_socialUiAgentImpl",
                "webClient already ready no need to setup again"
            )
            return
        }
        collector.webClient()?.setUp(collector.webViewState())
    }
}
