/*
 * Robolectric tests of OAuth2 sign-in, with the OAUTH_LOGIN entitlement switched on in the fake
 * server's config before each test and off after it. openThePage requests access, opens the
 * sign-in activity, taps next on the welcome dialog and returns the intent for the web page. Tests
 * build the page activity from that intent and drive its WebView client by hand with fake
 * requests. Any result the page produces is passed back to the sign-in activity with
 * receiveResult. One test checks the completed redirect, one a missing image, one a mismatched
 * state and a cancel, and one a restart of the page.
 */
package com.netflix.mediaclient.ui.auth.oauth2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
import com.netflix.mediaclient.ui.web_view.OAuth2LoginWebViewActivity
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * OAuth2 PKCE sign-in: with the config's OAUTH_LOGIN on, the access request's sign-in opens the
 * server's page, and the page's redirect signs the player in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class OAuth2SignInJobsTest {
    /**
     * The entitlement is switched on after the fresh start, so each test sees it enabled.
     */
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
        oAuth2Login(true)
    }

    /**
     * Switches the entitlement off again, so it is not left on after the test.
     */
    @After
    fun oAuth2LoginOff() = oAuth2Login(false)

    /**
     * Finds the entitlement whose namespace is "OAUTH_LOGIN", throwing if there is none, and
     * overwrites its "enabled" property.
     */
    private fun oAuth2Login(enabled: Boolean) = GameHost.server.sdkConfig().config()
        .getAsJsonObject("ngpSdkConfig").getAsJsonObject("ngpFeatureEntitlements").getAsJsonArray("entitlements")
        .map { it.asJsonObject }.first { it["namespace"].asString == "OAUTH_LOGIN" }.addProperty("enabled", enabled)

    /** The sign-in screen of an access request, its sign-in tapped on the welcome screen: the page it opens. */
    private fun openThePage(): Pair<SdkAuthActivity, Intent> {
        // The callback is empty; the tests follow the screens rather than the result.
        GameHost.startSdk().getAccessApi().requestPlayerAccess { }
        var started: Intent? = null
        // The sign-in activity is started through the application, so its intent is read from the
        // application's shadow.
        assertTrue(GameHost.idleUntil { started = shadowOf(GameHost.app).nextStartedActivity; started != null })
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup().get()
        // Waits until the welcome fragment has its dialog, since the tap below needs the dialog's
        // window.
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.fragments.any { it is WelcomeDialogFragment && it.dialog != null } })
        val welcome = auth.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().first()
        Screens.click(welcome.dialog!!.window!!.decorView, "next_button")
        var page: Intent? = null
        assertTrue(GameHost.idleUntil {
            // generateSequence takes intents started for a result until the queue is empty, and
            // firstOrNull stops at the first one for the web page, dropping any before it.
            page = generateSequence { shadowOf(auth).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == OAuth2LoginWebViewActivity::class.java.name }
            page != null
        })
        return auth to page!!
    }

    /** A request of the page for [url]: the page itself (a redirect) or one of its resources. */
    private fun request(url: Uri, isMainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = url
        override fun isForMainFrame() = isMainFrame
        override fun isRedirect() = isMainFrame
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * The state query parameter of the page URL; the !! fails if the URL has none.
     */
    private fun Intent.state() = Uri.parse(getStringExtra(OAuth2LoginWebViewActivity.PARAM_URL)).getQueryParameter("state")!!

    @Test
    fun thePlayerSignsInOnTheServersPageAndIsTakenToTheProfilesGate() {
        val (auth, pageIntent) = openThePage()
        // The page must open the server's authorize endpoint and carry an ESN.
        assertTrue(pageIntent.getStringExtra(OAuth2LoginWebViewActivity.PARAM_URL)!!.startsWith(GameHost.server.url("/oauth2/authorize")))
        assertNotNull(pageIntent.getStringExtra(OAuth2LoginWebViewActivity.PARAM_ESN))

        val page = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, pageIntent).setup().get()
        // The fake server signs in for this state and hands back the code the redirect will carry.
        val code = GameHost.server.oAuth2().completeSignIn(pageIntent.state(), "member@example.com", "correct-horse")
        val webView = page.findViewById<WebView>(R.id.login_webview)
        val redirect = Uri.parse("netflix://ngpOAuth2Login/done?code=$code")
        // The page's WebView client gets the redirect as the server would send it, and this sets
        // the page's result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(redirect, isMainFrame = true))
        // The page's result is handed to the sign-in activity by hand, which then moves on to the
        // profiles gate.
        shadowOf(auth).receiveResult(pageIntent, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.fragments.any { it is ProfilesGateFragment } })
    }

    @Test
    fun anImageMissingFromTheServersPageLeavesThePageOpen() {
        val (_, pageIntent) = openThePage()
        val page = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, pageIntent).setup().get()
        val webView = page.findViewById<WebView>(R.id.login_webview)
        val image = Uri.parse(GameHost.server.url("/favicon.ico"))
        // A 404 for a sub-resource, not for the page itself.
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request(image, isMainFrame = false),
            WebResourceResponse("image/x-icon", "utf-8", 404, "Not Found", emptyMap(), null))

        assertFalse(page.isFinishing)
    }

    @Test
    fun aCodeIsRefusedWithAnotherStateThanItsOwnAndTheClosedPageIsAnError() {
        val (auth, pageIntent) = openThePage()
        val code = GameHost.server.oAuth2().completeSignIn(pageIntent.state(), "member@example.com", "correct-horse")
        // A second sign-in for the same state gives null, so each state yields one code.
        assertNull(GameHost.server.oAuth2().completeSignIn(pageIntent.state(), "member@example.com", "correct-horse"))

        // The code comes back paired with a state other than the page's own, which gives the
        // unknown-failure dialog and no profiles gate.
        shadowOf(auth).receiveResult(pageIntent, Activity.RESULT_OK, Intent().putExtra("code", code).putExtra("state", "another-state"))
        assertTrue(GameHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        assertEquals(auth.getString(R.string.error_login_failure_unknown_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertTrue(auth.supportFragmentManager.fragments.none { it is ProfilesGateFragment })

        // Clears the last dialog, so the wait below can only pass on a new one.
        ShadowAlertDialog.reset()
        // A cancelled page also ends in an error dialog.
        shadowOf(auth).receiveResult(pageIntent, Activity.RESULT_CANCELED, null)
        assertTrue(GameHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
    }

    @Test
    fun aReturnFromTheBrowserLeavesThePageWhereThePlayerWas() {
        val (_, pageIntent) = openThePage()
        // The controller is kept so the page can be taken through its lifecycle later.
        val page = Robolectric.buildActivity(OAuth2LoginWebViewActivity::class.java, pageIntent).setup()
        val webView = page.get().findViewById<WebView>(R.id.login_webview)!!
        assertTrue(shadowOf(webView).lastLoadedUrl!!.startsWith(GameHost.server.url("/oauth2/authorize")))
        // Takes the page to another URL, standing for where the player had got to.
        webView.loadUrl(GameHost.server.url("/oauth2/password"))

        // After a full stop and restart, the last loaded URL must still be the password page, with
        // no return to authorize.
        page.pause().stop().restart().start().resume()
        assertEquals(GameHost.server.url("/oauth2/password"), shadowOf(webView).lastLoadedUrl)
    }
}
