package com.netflix.mediaclient.util

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Sets up the OAuth2 sign-in page's web view: the SDK's web settings, then JavaScript, DOM storage
 * and third-party cookies as the page asks.
 */
object LoginWebViewSetup {
    @JvmStatic
    fun configure(webView: WebView, javaScript: Boolean, domStorage: Boolean, thirdPartyCookies: Boolean) {
        UrlBuilder.configureWebSettings(webView.settings)
        webView.settings.javaScriptEnabled = javaScript
        webView.settings.domStorageEnabled = domStorage
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, thirdPartyCookies)
    }
}
