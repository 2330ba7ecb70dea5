/*
 * Sends WebView JavaScript console messages to the debug log under this class's tag.
 */
package com.netflix.mediaclient.ui.web_view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag

class SocialWebChromeClient() : WebChromeClient() {
    /**
     * Builds the message text, line number and source into one line and returns true, which marks
     * the message as handled by this client.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        var msg = (consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId())
        if (msg == null) msg = "null"
        Log.d(Companion.logTag, msg)
        return true
    }

    companion object : LogTag("nf_SocialWebChromeClient")
}
