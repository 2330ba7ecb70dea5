/*
 * Takes page callbacks from the web view and fans them out to two listener lists. Readiness and
 * unrecoverable errors go to the LatestDiffListener list. View, close, navigation, alert and
 * initialization signals go to the LatestDiffAndResetListener list. Each callback first reports
 * its BridgeEvent label to the metrics sink. JavascriptInterface methods run on a WebView
 * background thread, so most dispatches are posted to the main thread through MainScope; goToGame
 * and showAlert call their listeners directly on the calling thread.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.netflix.games.social.metrics.DefaultMetricsLogger
import com.netflix.games.social.metrics.MetricsLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.Loggable

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * JavaScript bridge of the social web view: records each bridge event and forwards it to the registered listeners.
 */
class SocialWebBridge(
    private val sink: MetricsLogger = DefaultMetricsLogger()
) : Loggable("nf_SocialWebBridge"), WebBridge {

    /**
     * label is the name the sink records; for example, SHOW_ALERT is reported as showAlert.
     */
    enum class BridgeEvent(private val label: String) {
        CLOSE_WEB_VIEW("closeWebView"),
        GO_TO_GAME("goToGame"),
        INITIALIZATION_ERROR("initializationError"),
        SHOW_ALERT("showAlert"),
        UNRECOVERABLE_ERROR("unrecoverableError"),
        VIEW_READY("viewReady"),
        WEB_BRIDGE_READY("webBridgeReady"),
        WEB_READY("webReady");

        fun toLabel(): String {
            return label
        }
    }

    /**
     * Set by webBridgeReady and never cleared, so every later addDiffListener replays readiness.
     */
    private var isReady = false
    private val diffListeners: MutableList<LatestDiffListener> = mutableListOf()
    private val diffAndResetListeners: MutableList<LatestDiffAndResetListener> = mutableListOf()

    /**
     * A listener added after readiness is told at once on the caller's thread instead of waiting
     * for a signal that has already passed.
     */
    fun addDiffListener(diffListener: LatestDiffListener) {
        if (isReady)
            diffListener.onWebBridgeReady()
        diffListeners.add(diffListener)
    }

    override fun removeDiffListener(diffListener: LatestDiffListener) {
        diffListeners.remove(diffListener)
    }

    fun addDiffAndResetListener(diffAndResetListener: LatestDiffAndResetListener) {
        diffAndResetListeners.add(diffAndResetListener)
    }

    override fun removeDiffAndResetListener(diffAndResetListener: LatestDiffAndResetListener) {
        diffAndResetListeners.remove(diffAndResetListener)
    }

    @JavascriptInterface
    fun webBridgeReady() {
        isReady = true
        sink.onComposite(BridgeEvent.WEB_BRIDGE_READY.toLabel())
        // A new MainScope per call posts the fan-out to the main thread, so it runs after this
        // method returns, over the list as it stands then.
        MainScope().launch {
            diffListeners.forEach { diffListener -> diffListener.onWebBridgeReady() }
        }
    }

    @JavascriptInterface
    fun webReady() {
        sink.onComposite(BridgeEvent.WEB_READY.toLabel())
        MainScope().launch {
            diffListeners.forEach { diffListener -> diffListener.onWebReady() }
        }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        sink.onComposite(BridgeEvent.UNRECOVERABLE_ERROR.toLabel())
        MainScope().launch {
            diffListeners.forEach { diffListener -> diffListener.onUnrecoverableError() }
        }
    }

    @JavascriptInterface
    fun viewReady() {
        sink.onComposite(BridgeEvent.VIEW_READY.toLabel())
        MainScope().launch {
            diffAndResetListeners.forEach { diffAndResetListener -> diffAndResetListener.onViewReady() }
        }
    }

    @JavascriptInterface
    fun closeWebView() {
        sink.onComposite(BridgeEvent.CLOSE_WEB_VIEW.toLabel())
        MainScope().launch {
            diffAndResetListeners.forEach { diffAndResetListener -> diffAndResetListener.onCloseWebView() }
        }
    }

    @JavascriptInterface
    fun goToGame() {
        sink.onComposite(BridgeEvent.GO_TO_GAME.toLabel())
        // No MainScope here, so onGoToGame runs synchronously on the bridge thread.
        diffAndResetListeners.forEach { diffAndResetListener -> diffAndResetListener.onGoToGame() }
    }

    @JavascriptInterface
    fun showAlert(alertObject: String) {
        // The metrics call, parsing and listener calls all sit inside the try, so any exception is
        // only logged and never reaches the page script.
        try {
            sink.onComposite(BridgeEvent.SHOW_ALERT.toLabel())
            val gson = Gson()
            val alertObj = gson.fromJson(alertObject, WebViewAlert::class.java)
            // Gson returns null for an empty string, which makes this assignment throw and sends
            // the call to the catch.
            alertObj.originalJson = alertObject
            diffAndResetListeners.forEach { diffAndResetListener -> diffAndResetListener.onAlert(alertObj) }
        } catch (e: Exception) {
            Log.e(logTag, "Error parsing alertObject: $alertObject")
        }
    }

    @JavascriptInterface
    fun initializationError() {
        sink.onComposite(BridgeEvent.INITIALIZATION_ERROR.toLabel())
        MainScope().launch {
            // Initialization errors reach the reset listeners as onTotalFailure, while
            // unrecoverableError goes to the diff listeners.
            diffAndResetListeners.forEach { diffAndResetListener -> diffAndResetListener.onTotalFailure() }
        }
    }
}
