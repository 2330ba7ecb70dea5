package com.netflix.games.social.ui.webview

import com.netflix.games.social.events.SocialEventsTracker
import com.netflix.games.social.ui.WebViewConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * The social WebView as the social agent drives it: [setup] loads the social web app with the
 * given timeouts, and [gameplaySessionStatus] reports the state of its JavaScript bridge. The
 * other members send commands to the page and report what it shows.
 */
interface SocialWebViewHost {
    val gameplaySessionStatus: StateFlow<BridgeStatus>

    val viewStates: Flow<SocialViewState>

    suspend fun setup(config: WebViewConfig)

    fun resetBridge(
        shouldShowGameplay: Boolean,
        errorCode: SocialEventsTracker.Error,
        retryInSuccessCase: Boolean = false,
        triggerPrefetchWithUnavailableGameSend: Int? = null
    )

    fun initialize(data: GameSessionInfo)

    fun showHome()

    fun openPage(page: String)

    fun openLink(link: String)

    fun openTab(tab: String)

    fun showMenu()

    fun showSettings()

    fun sendGameplaySession(gameplaySessionId: String?): Boolean

    fun sendJson(json: JSONObject)

    fun goBack()

    fun onAlertAction(alert: WebViewAlert, type: AlertType)

    fun loadingTimeoutMillis(): Long
}
