/*
 * Refreshes social state each time the app comes to the foreground. It rebuilds the web view on
 * the agent's UI context and separately refreshes data tagged "appForeground". The emitted value
 * is never read.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector for foreground app update
 */
class AppForegroundCollector(
    private val scope: CoroutineScope,
    private val collector: SocialUiAgentImpl
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // App is in the foreground, refresh
        Log.d("nf_socialUiAgentImpl", "App is in foreground - refresh social")
        // Two independent launches, so emit returns at once and the refresh does not wait for web
        // view setup.
        scope.launch(collector.uiContext) {
            collector.setupWebView()
        }
        scope.launch {
            collector.refresh("appForeground")
        }
    }
}
