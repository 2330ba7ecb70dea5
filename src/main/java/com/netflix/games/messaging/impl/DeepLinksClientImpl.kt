/*
 * Adapts DeepLinkService to the callback-based DeepLinksApi. Each public call returns at once
 * after launching a coroutine in this class's own scope, which defaults to the IO dispatcher. The
 * coroutine awaits the service, passes the result through logResult, and for createDeepLink and
 * getDeepLinkContext hands it to the callback on the Main dispatcher. The deprecated
 * handleDeepLink only logs its result and reports nothing back.
 */
package com.netflix.games.messaging.impl

import com.netflix.games.Callback
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.DeepLinksApi
import java.net.URL
import kotlin.ReplaceWith
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeepLinksClientImpl(
    private val service: DeepLinkService,
    private val sdkLogger: Logger,
    override val tag: String = "DeepLinksClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : DeepLinksApi, Loggable, CoroutineScope {
    /**
     * Supplies the logger used by the logDebug and logResult calls below.
     */
    override val logger: Logger
        get() = sdkLogger

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        ReplaceWith("getDeepLinkContext"),
    )
    override fun handleDeepLink(
        deepLinkUrl: String,
        processedByGame: Boolean,
    ) {
        // The caller gets no result or completion signal, because the outcome is only logged.
        launch { doHandleDeepLink(deepLinkUrl, processedByGame) }
    }

    override fun createDeepLink(
        config: DeepLinkConfig,
        callback: Callback<URL>,
    ) {
        launch {
            val result = logResult(service.createDeepLink(config))
            // Moves to Main so the callback runs on the main thread, never on the IO thread that
            // did the work.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getDeepLinkContext(
        deepLinkUrl: String,
        callback: Callback<DeepLinkContext>,
    ) {
        launch {
            // Follows the same steps as createDeepLink, with the URL passed straight through to
            // the service.
            val result = logResult(service.getDeepLinkContext(deepLinkUrl))
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    private suspend fun doHandleDeepLink(
        deepLinkUrl: String,
        processedByGame: Boolean,
    ) {
        logDebug("doHandleDeepLink(deepLinkUrl=$deepLinkUrl, processedByGame=$processedByGame)")
        // The logged value is discarded, so any failure is visible only in the log.
        logResult(service.handleDeepLink(deepLinkUrl, processedByGame))
    }

    companion object
}
