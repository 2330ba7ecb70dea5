package com.netflix.games.social.metrics

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.game.webview.BridgeMessageDirection

/** Records each call the social web page makes on the JavaScript bridge, by its name. */
interface MetricsLogger {
    fun onComposite(name: String)
}

/** Logs each bridge call to CL as a message received from the web page. */
class DefaultMetricsLogger : MetricsLogger {
    override fun onComposite(name: String) {
        Logger.logEvent(BridgeMessageReceived(name, null, BridgeMessageDirection.webToNative, null, null, null, null, null, null))
    }
}
