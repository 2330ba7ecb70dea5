package com.netflix.games.social.ui.e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.events.SocialEvents as StatusReporter
import com.netflix.games.social.logging.SocialLoggerImpl as DefaultStatusReporter
import com.netflix.games.social.ui.error.ErrorType as ErrorSource
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SocialPage
import com.netflix.games.social.ui.webview.SocialViewState as ViewState
import com.netflix.games.social.ui.webview.SocialWebViewHost as WebBridge
import com.netflix.games.social.ui.webview.WebViewEvent as StatefulSystemMetricsCollector
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.android.app.visibilityFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * ViewModel that manages the social web view.
 *
 * This class handles
 * - initial setup of the social web view
 * - loading different pages in the social web view
 * - status updates for the overall status of the social web view
 *
 */
class SocialWebViewModel(
    private val bridge: WebBridge,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val reporter: StatusReporter = DefaultStatusReporter()
) : ViewModel() {

    companion object : LogTag("nf_SocialWebViewViewModel")

    private var spinnerJob: Job? = null
    private var errorJob: Job? = null
    private var pendingAction: (() -> Unit)? = null

    /**
     * With replay 1, a new collector first receives the latest state. tryEmit never suspends: with
     * no collectors it only replaces the replayed value, and it returns false, dropping the state,
     * if a collector is two values behind.
     */
    private val _states = MutableSharedFlow<StatefulSystemMetricsCollector>(replay = 1, extraBufferCapacity = 1)
    val states = _states.asSharedFlow()

    /** The events the social web view screen acts on: [states]. */
    fun webViewEvents(): Flow<StatefulSystemMetricsCollector> = states

    private val viewStates = bridge.viewStates

    init {
        // status of the bridge between the native app and web app
        viewModelScope.launch(defaultDispatcher) {
            bridge.status.collect { status ->
                Log.d(logTag, "socialWebBridgeStatus: $status")
                when (status) {
                    BridgeStatus.NONE -> {
                        // do nothing
                    }

                    BridgeStatus.ERROR -> {
                        // stop timers, bridge failed
                        Log.d(logTag, "socialWebBridgeStatus: ERROR -- cancel loading jobs")
                        // Both countdowns stop, so neither a spinner nor a timeout error follows a
                        // bridge failure.
                        errorJob?.cancel()
                        spinnerJob?.cancel()
                    }

                    BridgeStatus.READY_FOR_INIT -> {
                        Log.d(logTag, "socialWebBridgeStatus: READY_FOR_INIT do nothing")
                    }

                    BridgeStatus.READY -> {
                        // post any deferred action, for example loading a social view
                        Log.d(logTag, "socialWebBridgeStatus: READY load pending action if any")
                        // Runs on the default dispatcher; the deferred loadPage clears this field,
                        // so each deferred request runs once.
                        pendingAction?.invoke()
                    }

                    BridgeStatus.LOADING -> {
                        Log.d(logTag, "socialWebBridgeStatus: LOADING -- setSpinnerTimer")
                        // A LOADING status resets the spinner countdown, so the spinner appears 2
                        // seconds after the latest LOADING unless the view loads first.
                        startSpinnerTimer()
                    }
                }
            }
        }
        // status of the web app UI
        viewModelScope.launch(defaultDispatcher) {
            viewStates.collect { state ->
                Log.d(logTag, "socialViewState: $state")
                when (state) {
                    ViewState.None -> {
                        // do nothing
                    }

                    is ViewState.Error -> {
                        // notify the UI that there was an error loading the web app
                        _states.tryEmit(
                            StatefulSystemMetricsCollector.Error(
                                state.code,
                                state.source
                            )
                        )
                        // also send the error to observability
                        reporter.reportError(state.code)
                    }

                    ViewState.Failed -> _states.tryEmit(StatefulSystemMetricsCollector.RenderFailed)
                    ViewState.Loaded -> {
                        // stop timers, web page is loaded and usable already
                        errorJob?.cancel()
                        spinnerJob?.cancel()
                        _states.tryEmit(StatefulSystemMetricsCollector.Ready)
                    }

                    // the page was set up again: show it
                    ViewState.Initialized, ViewState.Reloaded -> _states.tryEmit(StatefulSystemMetricsCollector.Loaded)

                    // the page shows an alert as a native dialog
                    is ViewState.Alert -> _states.tryEmit(StatefulSystemMetricsCollector.ShowAlert(state.alert))

                    // the page asks to close the social view
                    ViewState.Closed -> _states.tryEmit(StatefulSystemMetricsCollector.Closed)

                    // the page asks to go back to the game
                    ViewState.GoToGame -> _states.tryEmit(StatefulSystemMetricsCollector.FinishActivities)
                }
            }
        }

        // webview health check while app is in background
        viewModelScope.launch(defaultDispatcher) {
            val applicationVisibilityProvider =
                NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
                    ?.getActivityProvider()
            // Without the provider no ResetCheck is ever emitted; the two collectors above run in
            // their own coroutines and keep working.
            if (applicationVisibilityProvider == null) {
                Log.e(logTag, "Failed to retrieve applicationVisibilityProvider")
                return@launch
            }

            // Only transitions to not visible pass the filter, so a ResetCheck is emitted each
            // time the app goes to the background and never on return.
            applicationVisibilityProvider.visibilityFlow()
                .filter { !it }
                .collect {
                    Log.d(logTag, "App is in background - checking if webview should be reset")
                    // App is in background, emit a `ResetCheck`
                    _states.tryEmit(StatefulSystemMetricsCollector.ResetWebView)
                }
        }
    }

    /**
     * Load a social view with the given page and optional player ID.
     *
     * If the bridge is ready, the view is loaded immediately.
     * Otherwise, the action is deferred until the bridge is ready.
     * This is so that the view can be loaded after the web app is ready to receive messages.
     *
     * @param page the social page to load
     * @param player the player ID to load (if applicable)
     */
    fun loadView(page: SocialPage, player: String?) {
        if (bridge.status.value != BridgeStatus.READY) {
            // the web page is not yet ready to receive messages so start the loading timer -- show spinner after 2 seconds
            startSpinnerTimer()
            Log.d(logTag, "activity requested loadView, bridge not ready, queue action and setSpinnerTimer")
            // defer action until the bridge is ready
            this.pendingAction = { loadPage(page, player) }
            // the bridge may have become ready before the action was stored
            if (bridge.status.value == BridgeStatus.READY) pendingAction?.invoke()
        } else {
            // Error 8002 marks a failure raised while starting the load; a timeout is reported as
            // 8003.
            try {
                loadPage(page, player)
            } catch (e: Exception) {
                Log.e(logTag, "Failed to load a social view")
                _states.tryEmit(
                    StatefulSystemMetricsCollector.Error(
                        8002,
                        ErrorSource.BRIDGE
                    )
                )
                reporter.reportError(8002)
            }
        }
    }

    private fun loadPage(page: SocialPage, player: String?) {
        Log.d(logTag, "loadSocialView: $page")
        // Bridge calls are switched to the main dispatcher because loadPage can also run from the
        // READY collector on the default dispatcher.
        viewModelScope.launch(mainDispatcher + CoroutineExceptionHandler { _, _ ->
            Log.e(logTag, "Failed to load a social view")
            errorJob?.cancel()
            spinnerJob?.cancel()
            _states.tryEmit(StatefulSystemMetricsCollector.Error(8002, ErrorSource.BRIDGE))
            reporter.reportError(8002)
        }) {
            when (page) {
                SocialPage.HOME, SocialPage.FRIENDS_LIST -> bridge.showHome()
                // Without a player ID nothing is shown, but the timers below still start, so the
                // error 8003 follows after the bridge timeout unless a Loaded state cancels it.
                SocialPage.PLAYER_ACTION ->
                    if (player != null) {
                        bridge.showPlayerAction(player)
                    } else {
                        Log.e("SdkBaseActivity", "Player ID is missing for player action view")
                    }

                SocialPage.BLOCK_PLAYER ->
                    if (player != null) {
                        bridge.showBlockPlayer(player)
                    } else {
                        Log.e(
                            "SdkBaseActivity",
                            "Player ID is missing for block player action view"
                        )
                    }

                SocialPage.REPORT_PLAYER ->
                    if (player != null) {
                        bridge.showReportPlayer(player)
                    } else {
                        Log.e(
                            "SdkBaseActivity",
                            "Player ID is missing for report player action view"
                        )
                    }

                SocialPage.PRIVACY_SETTINGS -> bridge.showPrivacySettings()
                SocialPage.BLOCKED_PLAYERS -> bridge.showBlockedPlayers()
            }
        }

        // Cleared after the page launch is queued, so a later READY status does not load the same
        // page again.
        pendingAction = null
        // Every load restarts both countdowns; only a Loaded view state or an ERROR bridge status
        // cancels them.
        startSpinnerTimer()
        startErrorTimer()
    }

    private fun startErrorTimer() {
        Log.d(logTag, "set loading timer, show error if not loaded in 10 seconds")
        // Cancelling first keeps a single error countdown, so each load restarts the full bridge
        // timeout instead of adding a second 8003.
        errorJob?.cancel()
        errorJob = viewModelScope.launch(defaultDispatcher) {
            // the web app takes too long to load or be useful
            delay(bridge.loadingTimeoutMillis())
            // notify the UI that there was an error loading the web app
            _states.tryEmit(
                StatefulSystemMetricsCollector.Error(
                    8003,
                    ErrorSource.BRIDGE
                )
            )
            // also send the error to observability
            reporter.reportError(8003)
        }
    }

    private fun startSpinnerTimer() {
        Log.d(logTag, "setSpinnerTimer, show spinner if not ready in 2 seconds")
        // Cancelling first keeps a single spinner countdown; a new call resets the 2000 ms wait.
        spinnerJob?.cancel()
        spinnerJob = viewModelScope.launch(defaultDispatcher) {
            // the web app is not loading before the threshold so show the spinner
            delay(2000L)
            _states.tryEmit(StatefulSystemMetricsCollector.Loading)
        }
    }
}
