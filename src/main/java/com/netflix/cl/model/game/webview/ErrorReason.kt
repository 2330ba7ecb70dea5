/*
 * Lists the eight reasons a web view can fail, from load errors to timeouts and invalid state.
 */
package com.netflix.cl.model.game.webview

enum class ErrorReason {
    initializationError,
    unrecoverableError,
    failedToLoad,
    didNotReceiveURLLoaded,
    missingAutoLoginToken,
    didNotReceiveWebBridgeReady,
    timedOut,
    invalidState
}
