/*
 * Concrete agent that builds the shared connection during init and then registers a platform init
 * listener. That listener calls close() on success and only logs on failure. Init reports OK at
 * once, without waiting for the platform to finish.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

class WebsocketAgent(
    context: com.netflix.nfgsdk.internal.PlatformClientContext,
    dependencies: List<String>,
    logger: com.netflix.games.cl.ClLogger
) : BaseAgent(context, dependencies, logger) {
    override val agentName: String = "WebsocketAgent"

    override fun doInit() {
        Log.debug("nf_websocketAgent", "Created...")

        createCollector()

        val listener = PlatformListener()
        // If the platform property is null, no listener is registered, and init still completes.
        NetflixPlatformProvider.netflixPlatformProperty?.addInitListener(listener)
        initCompleted(CommonStatus.OK)
    }

    companion object {
        private const val TAG = "nf_websocketAgent"
    }

    private inner class PlatformListener: com.netflix.mediaclient.service.PlatformInitListener {
        override fun onInitialized(userAgent: UserAgent) {
            Log.debug(TAG, "NetflixPlatformListener onInitialized")
            close()
        }

        override fun onInitFailed(status: Status?) {
            Log.error(TAG, "NetflixPlatformListener onInitializationFailed $status")
        }
    }
}
