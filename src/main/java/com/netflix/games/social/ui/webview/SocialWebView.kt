/*
 * Keeps one app-wide WebView that loads a social web page and talks to it through a JavaScript
 * bridge registered as "nfandroid". setupWebView installs a fresh bridge, fetches an auto-login
 * token on IO, loads the page URL on Main and starts a timeout. Unless the bridge calls
 * onWebBridgeReady first, that timeout retries the whole setup through showError. Bridge status
 * lives in a StateFlow that moves through NONE, LOADING, READY_FOR_INIT and READY, or ends in
 * ERROR, and UI outcomes go out as view states on a shared flow. Commands reach the page as
 * scripts run with evaluateJavascript on Main, and some open a tracked session that the bridge
 * callbacks later end or fail. Because setupWebView skips while status is READY or LOADING,
 * cleanup has to reset status to NONE before a setup can run again.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Color
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.events.SocialEvents
import com.netflix.games.social.logging.SocialLoggerImpl as SocialEventsTracker
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.di.SocialRepoProvider as SocialModule
import com.netflix.games.social.ui.error.SocialWebViewAlertType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.EndpointUtils
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.api.ApiStatus
import java.net.URI
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The constructor is private, so get() is the only way to obtain the view.
 */
class SocialWebView private constructor(
    context: Context
) : WebView(context), SocialWebViewHost, NrtsEventListener {
    /**
     * The companion's tag is the logTag used by every log line here, including those in the nested
     * classes.
     */
    companion object : TaggedLogger("nf_SingletonWebView") {
        const val WEB_VIEW_URL = "https://social.example/games/webview/1.9.0"

        @JvmStatic
        @Synchronized
        fun get(context: Context): SocialWebView = instance ?: synchronized(SocialWebView) {
            instance ?: SocialWebView(MutableContextWrapper(context.applicationContext)).also { instance = it }
        }

        /**
         * Volatile makes the write inside the synchronized block visible to the unlocked first
         * check in get().
         */
        @Volatile
        private var instance: SocialWebView? = null
    }

    /** The page is at the placeholder's path under the endpoint that the endpoint setting names. */
    private val webViewUrl: String
        get() = EndpointUtils.getEndpoints(context).getUrlString(URI(WEB_VIEW_URL).path).also { Log.d(logTag, "CONFIG: webViewUrl is: $it") }

    /**
     * Both config values are in seconds and the log shows them before scaling, because .also binds
     * tighter than the multiplication; for example, a setupTimeout of 10 gives 10000 ms. fromLoad
     * picks loadGameSetupTimeout instead.
     */
    private fun setupTimeoutMillis(fromLoad: Boolean) = when {
        fromLoad -> config.loadGameSetupTimeout
        else -> config.setupTimeout
    }.also { Log.d(logTag, "CONFIG: setupTimeout is: $it seconds") } * 1000L

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later setups and commands
     * still launch; steps that touch the WebView switch to Main themselves.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts at NONE, and reload ignores calls until a setup has moved it off NONE.
     */
    private val bridgeStatus = MutableStateFlow(BridgeStatus.NONE)
    private val events: SocialEvents = SocialEventsTracker()
    /**
     * With replay 0 a new collector sees only later states, and states emitted while nothing
     * collects are lost. The single extra slot with DROP_OLDEST means tryEmit never fails, and a
     * lagging collector keeps only the newest state.
     */
    private val viewState = MutableSharedFlow<SocialViewState>(
        replay = 0,
        extraBufferCapacity = 1,
        BufferOverflow.DROP_OLDEST
    )

    override val viewStates: Flow<SocialViewState>
        get() = viewState

    override val gameplaySessionStatus: StateFlow<BridgeStatus>
        get() = bridgeStatus

    override fun getId(): Int = R.id.social_webview
    /**
     * Zeroes the retry counter before anything else, so the showError path always starts a retry
     * rather than the final error state. Otherwise the view is cleaned up, and the given code, if
     * any, is reported once cleanup finishes.
     */
    override fun resetBridge(
        shouldShowGameplay: Boolean,
        errorCode: SocialEventsTracker.ResetReason,
        retryInSuccessCase: Boolean,
        triggerPrefetchWithUnavailableGameSend: Int?
    ) {
        retryCount = 0
        events.reportReset(errorCode)
        if (shouldShowGameplay) {
            showError(
                8005,
                SocialWebViewAlertType.INIT,
                retryInSuccessCase
            )
        } else {
            scope.launch(exceptionHandler) {
                cleanup()
                triggerPrefetchWithUnavailableGameSend?.run {
                    events.reportError(this)
                }
            }
        }
    }

    /**
     * A page not set up yet is left to its setup; else the setup runs again, [force]d: the page
     * it has (loaded or loading) is dropped first, so the new one is loaded with a fresh token.
     */
    override fun reload(force: Boolean, reason: SocialEventsTracker.ResetReason) {
        if (bridgeStatus.value == BridgeStatus.NONE) return
        retryCount = 0
        events.reportReset(reason)
        scope.launch(exceptionHandler) {
            if (force) cleanup()
            setupWebView(false)
        }
    }

    private fun showError(
        code: Int,
        type: SocialWebViewAlertType = SocialWebViewAlertType.INIT,
        retry: Boolean = false
    ) {
        // Counter 0 or 1 schedules a retry and 2 gives up. So after the first failed setup there
        // are two retries, unless resetBridge or reload zeroes the counter in between.
        if (retryCount >= 2) {
            Log.e(logTag, "retrySetup reached max times _socialWebViewBridgeStatus ERROR")
            bridgeStatus.tryEmit(BridgeStatus.ERROR)
            // The render fails first; the error, emitted last, is the state a slow collector keeps.
            viewState.tryEmit(SocialViewState.Failed)
            viewState.tryEmit(SocialViewState.Error(code, type))
            events.reportError(code)
            // The load session is failed with this code and cleared, so a later onWebReady cannot
            // end it a second time.
            loadedSession?.let {
                events.failLoadSession(it, code)
                loadedSession = null
            }
        } else {
            // Cleanup drops the current bridge and sets status to NONE, so the following
            // setupWebView is not skipped. The retry flag becomes setupWebView's loadGameEnabled,
            // which picks the load-game timeout.
            scope.launch(exceptionHandler) {
                cleanup()
                // Wait longer with every retry
                delay(timeoutFor(type) * retryCount)
                setupWebView(retry)
            }
            // The counter is raised on the calling thread after the launch, while the delay reads
            // it inside the coroutine.
            retryCount++
        }
    }

    /**
     * Holds either the live bridge or the no-op one, and cleanup reads it to detach the listeners.
     */
    private var bridge: WebBridge? = null
    private var retryCount = 0

    /**
     * Config is stored before the launch so the timeouts read the new values. The call returns
     * without waiting for the page.
     */
    override suspend fun setup(config: WebViewConfig) {
        this.config = config
        scope.launch(exceptionHandler) {
            Log.d(logTag, "setupWebView")
            setupWebView(false)
        }
    }

    /**
     * Runs on Main because the JavaScript interface and loadUrl calls must be made on the
     * WebView's thread.
     */
    private suspend fun setupWebView(loadGameEnabled: Boolean = false) = withContext(Dispatchers.Main) {
        Log.d(logTag, "setupWebViewInternal")
        // Bridge is ready or still loading, no need to set up again
        if (bridgeStatus.value in listOf(BridgeStatus.READY, BridgeStatus.LOADING)) {
            Log.d(logTag, "bridge already ready or is in the process of loading")
            return@withContext
        }

        // Any load session still open from an earlier attempt is cancelled before a new one
        // starts.
        startLoadSession()

        val newBridge = SocialWebBridge()
        Log.d(newBridge.logTag, "might have cleaned up and old bridge using new bridge _socialWebViewBridgeStatus NONE")
        bridgeStatus.tryEmit(BridgeStatus.NONE)
        // Registering under the same name replaces whatever object was there, and the page sees
        // the new object once the next load begins.
        addJavascriptInterface(newBridge, "nfandroid")
        newBridge.addDiffListener(bridgeCallbacks)
        newBridge.addDiffAndResetListener(initCallbacks)
        Log.d(newBridge.logTag, "new bridge $newBridge")
        bridge = newBridge

        // LOADING is set before the token request, so overlapping setup calls return early from
        // the check above.
        bridgeStatus.tryEmit(BridgeStatus.LOADING)

        // The timeout launched in loadEmptyUrl is a child of these nested withContext blocks.
        // setupWebView therefore does not return until that timeout fires or is cancelled by
        // onWebBridgeReady.
        withContext(exceptionHandler + Dispatchers.IO) {
            autoLogin(loadGameEnabled)
        }
    }

    private suspend fun autoLogin(loadGameEnabled: Boolean) {
        Log.d(logTag, "createAutoLoginToken")

        // Without a connection no token is requested, and the NETWORK alert type is used for the
        // error.
        if (!NetworkUtils.isConnected(context)) {
            Log.d(logTag, "createAutoLoginToken  result ERROR NO NETWORK")
            showError(8006, SocialWebViewAlertType.NETWORK)
            return
        }
        // The token is single-use input to the URL, which is why every retry goes back through
        // this step.
        val autoLoginTokenResponse = SocialModule.socialRepo().createAutoLoginToken()

        if (autoLoginTokenResponse.status == ApiStatus.Ok) {
            Log.d(logTag, "createAutoLoginToken  result OK")
            // The URL carries the token and the current gameplay session id; entitlements and deep
            // link are left off.
            val url = WebViewUtils.buildUrl(
                baseUrl = webViewUrl,
                autoLoginToken = autoLoginTokenResponse.token,
                showEntitlements = false,
                deepLink = null,
                gameplaySessionId = NetflixPlatformProvider.getGamePlaySessionId()
            )
            withContext(exceptionHandler + Dispatchers.Main) {
                loadEmptyUrl(url, loadGameEnabled)
            }
        } else {
            Log.d(logTag, "createAutoLoginToken  result ERROR EXCEPTION")
            // A token call with any status other than Ok is treated the same way, with code 8004.
            showError(8004)
        }
    }

    /**
     * Being an extension on CoroutineScope lets the timeout be launched as a child of the caller's
     * withContext.
     */
    private fun CoroutineScope.loadEmptyUrl(url: String, loadGameEnabled: Boolean) {
        Log.d(logTag, "load empty URL for webview init")

        loadUrl(url)

        // Retries the setup unless the bridge reports ready before the timeout
        timeoutJob?.cancel()
        timeoutJob = launch(Dispatchers.Default) {
            setupTimeout(loadGameEnabled)
        }
    }

    /**
     * If nothing cancels the job, code 8007 goes through showError and either retries or ends in
     * ERROR.
     */
    private suspend fun setupTimeout(loadGameEnabled: Boolean) {
        delay(setupTimeoutMillis(loadGameEnabled))

        showError(8007)
    }

    /**
     * Removing both listeners stops callbacks from the old page's bridge from changing status or
     * view state after the reset.
     */
    suspend fun cleanup() {
        withContext(Dispatchers.Main) {
            Log.d(logTag, "cleanup _socialWebViewBridgeStatus NONE")
            bridgeStatus.tryEmit(BridgeStatus.NONE)
            bridge?.also {
                Log.d(logTag, "cleanup previous bridge $it")

                it.removeDiffListener(bridgeCallbacks)
                it.removeDiffAndResetListener(initCallbacks)
            }
            resetToNoOpBridge()
            Log.d(logTag, "cleanup done")
        }
    }

    private fun resetToNoOpBridge() {
        // stopLoading halts any load in progress, and the no-op object then takes the "nfandroid"
        // name.
        stopLoading()
        val noOpBridge = NoOpWebBridge()
        Log.d(logTag, "Setting no-op bridge $noOpBridge")
        addJavascriptInterface(noOpBridge, "nfandroid")
        bridge = noOpBridge
    }

    private fun startLoadSession() {
        loadedSession?.let {
            events.cancelSession(it)
            loadedSession = null
        }
        // Ended by onWebReady through flushSession, or failed by showError once retries run out.
        loadedSession = events.startLoadSession()
    }

    private var timeoutJob: Job? = null

    /**
     * loadedSession tracks page setup, and commandSession tracks the latest command that opened a
     * session.
     */
    private var loadedSession: Session? = null
    var gameplaySessionId: String? = null
    private var commandSession: Session? = null

    override fun initialize(data: GameSessionInfo) {
        // The id is stored before sending, so sendGameplaySession compares later ids against it.
        gameplaySessionId = data.gameplaySessionId
        sendCommand(WebCommands.initialize(data), false) {
            events.trackInit(data)
        }
    }

    override fun showHome() {
        // The view commands here open a command session that onLoaded ends, or onAlert or an
        // unrecoverable error fails.
        sendCommand(WebCommands.showHome(), true, null)
    }

    override fun showPlayerAction(playerId: String) {
        // The player id is built into the script by WebBridgeScripts before it is wrapped as an
        // open-view command.
        sendCommand(WebCommands.openView(WebBridgeScripts.openSocialActionSheet(playerId)), true, null)
    }

    override fun showBlockPlayer(playerId: String) {
        sendCommand(WebCommands.openView(WebBridgeScripts.openBlockPlayerActionSheet(playerId)), true, null)
    }

    override fun showReportPlayer(playerId: String) {
        sendCommand(WebCommands.openView(WebBridgeScripts.openReportPlayerActionSheet(playerId)), true, null)
    }

    override fun showPrivacySettings() {
        sendCommand(WebCommands.openView(WebBridgeScripts.openPrivacySettings), true, null)
    }

    override fun showBlockedPlayers() {
        sendCommand(WebCommands.openView(WebBridgeScripts.openBlockedPlayers), true, null)
    }

    override fun openPage(page: String) {
        sendCommand(WebCommands.openPage(page), true, null)
    }

    override fun openLink(link: String) {
        sendCommand(WebCommands.openLink(link), true, null)
    }

    override fun openTab(tab: String) {
        sendCommand(WebCommands.openTab(tab), true, null)
    }

    override fun showMenu() {
        sendCommand(WebCommands.showMenu(), true, null)
    }

    override fun showSettings() {
        sendCommand(WebCommands.showSettings(), true, null)
    }

    /**
     * Returns whether a command was sent. For example, stored "a" and new "a" returns false, while
     * stored null and new null passes the check and is sent.
     */
    override fun sendGameplaySession(gameplaySessionId: String?): Boolean {
        if (bridgeStatus.value != BridgeStatus.READY) {
            Log.d(logTag, "not sending gameplaySessionId, bridge not ready")
            return false
        }

        if (this.gameplaySessionId != null && this.gameplaySessionId == gameplaySessionId) {
            Log.d(logTag, "not sending gameplaySessionId, current ID matches")
            return false
        }

        this.gameplaySessionId = gameplaySessionId
        Log.d(logTag, "sending new gameplaySessionId ($gameplaySessionId)")
        sendCommand(WebCommands.setGameplaySessionId(gameplaySessionId), false, null)
        return true
    }

    /**
     * Nothing checks bridge status here; a command sent while the no-op bridge is installed still
     * runs against whatever page is loaded. The session starts before the script, and onSent runs
     * once evaluateJavascript returns, not when the page acts on the command.
     */
    private fun sendCommand(command: WebCommands.Command, startSession: Boolean, onSent: (() -> Unit)?) {
        scope.launch(Dispatchers.Main) {
            if (startSession) startCommandSession(command.type)
            evaluateJavascript(command.script, null)
            events.trackCommand(command.name, command.type)
            onSent?.invoke()
        }
    }

    /**
     * Replaces commandSession, so only the latest one is later ended or failed.
     */
    private fun startCommandSession(type: WebCommandType) {
        commandSession = events.startCommandSession(type)
    }

    /**
     * Hands the data of a social NRTS event to the web app.
     */
    override fun onNrtsEvent(event: JSONObject) {
        sendCommand(WebCommands.onNRTSEvent(event), false, null)
    }

    override fun sendJson(json: JSONObject) {
        sendCommand(WebCommands.sendData(json), false, null)
    }

    override fun goBack() {
        sendCommand(WebCommands.goBack(), false, null)
    }

    override fun onAlertAction(alert: WebViewAlert, type: AlertType) {
        // The alert id is sent back with the chosen response, and the response is tracked after
        // sending.
        sendCommand(WebCommands.alertResponse(type, alert.alertId), false) {
            events.trackAlertResponse(alert, type)
        }
    }

    /**
     * Defaults apply until setup stores a config.
     */
    private var config: WebViewConfig = WebViewConfig()

    private val bridgeCallbacks = object : WebBridgeCallbacks {
        override fun onWebBridgeReady() {
            Log.d(logTag, "onWebBridgeReady _socialWebViewBridgeStatus READY_FOR_INIT")
            // Cancelling the timeout here is what stops the setup retry, and it also lets the
            // suspended setupWebView return.
            timeoutJob?.cancel()
            bridgeStatus.tryEmit(BridgeStatus.READY_FOR_INIT)
        }

        override fun onWebReady() {
            Log.d(logTag, "onWebReady _socialWebViewBridgeStatus READY")
            bridgeStatus.tryEmit(BridgeStatus.READY)
            // The load session ends only once the page reports fully ready, not at bridge-ready.
            flushSession()
        }

        override fun onWebClientUnrecoverableError() {
            Log.d(logTag, "onWebClientUnrecoverableError _socialWebViewBridgeStatus ERROR")
            // The reset runs cleanup asynchronously; the Error state below is emitted right away,
            // without waiting for it.
            resetBridge(
                false,
                SocialEventsTracker.ResetReason.BRIDGE_UNRECOVERABLE_ERROR,
                triggerPrefetchWithUnavailableGameSend = 8001
            )
            timeoutJob?.cancel()
            viewState.tryEmit(SocialViewState.Error(8001, SocialWebViewAlertType.BRIDGE))
            clearSession()
        }
    }
    private val initCallbacks = object : WebBridgeInitCallbacks {
        override fun onInitializationError() {
            Log.e(logTag, "socialViewState: InitializationError")
            // Same reset path as the unrecoverable error, with code 8000. The timeout is not
            // cancelled here, although cleanup has already reset the bridge.
            resetBridge(
                false,
                SocialEventsTracker.ResetReason.BRIDGE_INITIALIZATION_ERROR,
                triggerPrefetchWithUnavailableGameSend = 8000
            )
            viewState.tryEmit(SocialViewState.Error(8000, SocialWebViewAlertType.BRIDGE))
        }

        override fun onLoaded() {
            viewState.tryEmit(SocialViewState.Loaded)
            // A view finishing loading closes the command session that opened it.
            completeSession()
        }

        override fun onInitialized() {
            viewState.tryEmit(SocialViewState.Initialized)
        }

        override fun onReloaded() {
            viewState.tryEmit(SocialViewState.Reloaded)
        }

        override fun onAlert(alert: WebViewAlert) {
            Log.d(logTag, "showAlert $alert")
            viewState.tryEmit(SocialViewState.Alert(alert))
            // An alert counts as a failed command session.
            clearSession()
        }

        override fun onCloseWebView() {
            viewState.tryEmit(SocialViewState.Closed)
        }

        override fun onGoToGame() {
            viewState.tryEmit(SocialViewState.GoToGame)
        }
    }

    /**
     * Ends a successful page load, and is called only from onWebReady.
     */
    private fun flushSession() {
        loadedSession?.let {
            events.endSession(it)
            loadedSession = null
        }
    }

    private fun clearSession() {
        commandSession?.let {
            events.failSession(it)
            commandSession = null
        }
    }

    private fun completeSession() {
        commandSession?.let {
            events.endSession(it)
            commandSession = null
        }
    }

    /**
     * Returns the same flow, not a read-only view, so callers can also set the status.
     */
    override fun bridgeState(): MutableStateFlow<BridgeStatus> = this.bridgeStatus

    /**
     * The config value is in seconds and is logged before the scaling; for example, 30 gives 30000
     * ms.
     */
    override fun loadingTimeoutMillis(): Long {
        return config.loadingTimeout.also {
            Log.d(logTag, "CONFIG: loadingTimeout is: $it seconds")
        } * 1000L
    }

    /**
     * Only logs, so a failure in a launched setup step leaves status as it was.
     */
    class WebViewExceptionHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d(logTag, "singleton social webview: $exception")
        }
    }

    /**
     * A new handler is built on each access; using the CoroutineExceptionHandler key makes
     * coroutines find it as their handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler get() = WebViewExceptionHandler(CoroutineExceptionHandler)

    /**
     * Each kind of load failure is reported under its own code after the default handling.
     */
    class SocialWebViewClient(private val events: SocialEvents) : WebViewClient() {
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            events.reportWebViewError(
                8008,
                "onReceivedHttpError code=${errorResponse.statusCode}"
            )
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The default handling cancels the load on an SSL error, so the page does not load and
            // the setup timeout decides what happens next.
            super.onReceivedSslError(view, handler, error)
            events.reportWebViewError(
                8009,
                "onReceivedSslError code=$error"
            )
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            events.reportWebViewError(
                8010,
                "onReceivedError request=${request.url} ERR=(${error.errorCode}) ${error.description}"
            )
        }

        override fun onPageFinished(webView: WebView?, url: String?) {
            super.onPageFinished(webView, url)
            // Retrigger insets once the page has loaded
            webView?.requestApplyInsets()
        }
    }

    /**
     * The settings and client are applied once, because the single instance is reused for every
     * setup. The transparent background lets what lies behind show through until the page draws.
     */
    init {
        Log.d(logTag, "init")
        WebViewUtils.configureSettings(settings)
        webViewClient = SocialWebViewClient(events)
        setBackgroundColor(Color.TRANSPARENT)
    }
}
