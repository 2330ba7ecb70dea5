/*
 * Both handlers default to no-ops, so implementers override only the events they need.
 */
package com.netflix.games.social.ui.webview

interface WebViewCallbacks {
    fun onDiff(diff: DiffEvent) {}
    fun onReset(reset: ResetEvent) {}
}
