package com.netflix.games.social.ui.webview

import com.netflix.games.social.logging.SocialLoggerImpl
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

    /** The bridge status, as the web view's view model reads it. */
    val status: StateFlow<BridgeStatus>
        get() = gameplaySessionStatus

    /** The bridge status, as the screen that shows the web view reads it. */
    fun bridgeState(): StateFlow<BridgeStatus>

    val viewStates: Flow<SocialViewState>

    suspend fun setup(config: WebViewConfig)

    fun resetBridge(
        shouldShowGameplay: Boolean,
        errorCode: SocialLoggerImpl.ResetReason,
        retryInSuccessCase: Boolean = false,
        triggerPrefetchWithUnavailableGameSend: Int? = null
    )

    /** Loads the page again with a fresh auto-login token, as after a profile change. */
    fun reload(force: Boolean, reason: SocialLoggerImpl.ResetReason)

    fun initialize(data: GameSessionInfo)

    fun showHome()

    fun showPlayerAction(playerId: String)

    fun showBlockPlayer(playerId: String)

    fun showReportPlayer(playerId: String)

    fun showPrivacySettings()

    fun showBlockedPlayers()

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
