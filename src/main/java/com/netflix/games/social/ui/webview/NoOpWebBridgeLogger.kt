package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Loggable

/** The log tag of [NoOpWebBridge]. */
internal object NoOpWebBridgeLogger : Loggable("nf_NoOpWebBridge")
