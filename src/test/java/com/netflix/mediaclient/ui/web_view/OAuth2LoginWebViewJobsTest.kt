package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.netflix.games.internal.GameHost
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The OAuth2 sign-in page: it loads the authorization URL for the in-app flow and hands back the
 * code of the server's redirect with the state it was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class OAuth2LoginWebViewJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun thePageHandsBackTheRedirectsCodeWithTheStateItWasGiven() {
        GameHost.startSdk()
        val intent = Intent(GameHost.app, OAuth2LoginWebViewActivity::class.java)
            .putExtra(OAuth2LoginWebViewActivity.PARAM_URL, GameHost.server.url("/oauth2/authorize?state=s-1"))
            .putExtra(OAuth2LoginWebViewActivity.PARAM_ESN, "ESN-1")
        val page = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.login_webview)

        val loaded = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("s-1", "true", "ESN-1"), listOf("state", "inapp", "esn").map { loaded.getQueryParameter(it) })

        val redirect = Uri.parse("netflix://ngpOAuth2Login/done?code=C-1")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(listOf("C-1", "s-1"), listOf("code", "state").map { shadowOf(page).resultIntent.getStringExtra(it) })
    }
}
