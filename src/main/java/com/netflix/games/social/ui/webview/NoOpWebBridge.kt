/*
 * Keeps the social web view's page script from reaching the app while the view is being torn down.
 * It has the same eight JavascriptInterface callbacks as SocialWebBridge, and each one only writes
 * an info line under the tag from NoOpWebBridgeLogger. It holds no state, notifies no listener and
 * reports nothing to metrics.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface

import com.netflix.mediaclient.Log

/**
 * No-op WebBridge implementation used during cleanup.
 *
 * Every JavaScript bridge call is only logged and otherwise ignored.
 */
class NoOpWebBridge : WebBridge {

    @JavascriptInterface
    fun webBridgeReady() {
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring webBridgeReady during cleanup")
    }

    @JavascriptInterface
    fun webReady() {
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring webReady during cleanup")
    }

    @JavascriptInterface
    fun unrecoverableError() {
        // Unlike SocialWebBridge, no onUnrecoverableError reaches any listener, so an error
        // reported during teardown triggers nothing downstream.
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring unrecoverableError during cleanup - preventing PagerDuty alert")
    }

    @JavascriptInterface
    fun viewReady() {
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring viewReady during cleanup")
    }

    @JavascriptInterface
    fun closeWebView() {
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring closeWebView during cleanup")
    }

    @JavascriptInterface
    fun goToGame() {
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring goToGame during cleanup")
    }

    /**
     * alertObject is never parsed, so malformed JSON cannot throw here.
     */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring showAlert during cleanup")
    }

    @JavascriptInterface
    fun initializationError() {
        Log.i(NoOpWebBridgeLogger.logTag, "No-op bridge: ignoring initializationError during cleanup")
    }
}
