package com.netflix.games.social.ui.webview

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.MemberSignIn
import com.netflix.games.social.SocialApi
import com.netflix.games.social.SocialHost
import com.netflix.games.social.SocialUtil
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView

/**
 * The social web app in the SDK's WebView (the WebView experience), loaded from the stand-in. The
 * host's WebView runs no JavaScript: the tests call the bridge's JS interface as the page's script
 * does and read the scripts the SDK evaluates back into the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SocialWebViewJobsTest {
    private val app = GameHost.app
    private lateinit var social: SocialApi
    private lateinit var webView: ShadowWebView

    @Before
    fun pageLoadedForASignedInPlayer() {
        GameHost.freshAppStart()
        // the social experience and the WebView that the SDK keeps process-wide are the previous app's
        SocialUtil::class.java.getDeclaredField("socialUiCollector").apply { isAccessible = true }.set(SocialUtil, null)
        SocialWebView::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        PreferenceUtils.putStringPref(app, "enable_webview_ui_experience", "true")
        social = GameHost.startSdk().getSocialApi()
        SocialHost.signIn()
        webView = shadowOf(SocialWebView.get(app))
        val page = GameHost.server.url("/games/webview/1.9.0")
        check(GameHost.idleUntil { webView.lastLoadedUrl?.startsWith(page) == true }) { "the page was not loaded" }
    }

    /** The bridge the loaded page calls (window.nfandroid). */
    private fun page() = webView.getJavascriptInterface("nfandroid") as SocialWebBridge

    /** The page's script: it asks for init, and answers the init call it gets; returns that call's payload. */
    private fun pageStarts(): JSONObject {
        page().webBridgeReady()
        assertTrue(GameHost.idleUntil { webView.lastEvaluatedJavascript?.startsWith("window.webBridge.init(") == true })
        val info = JSONObject(webView.lastEvaluatedJavascript.removePrefix("window.webBridge.init(").removeSuffix(")"))
        page().webReady()
        assertTrue(GameHost.idleUntil { SocialWebView.get(app).bridgeState().value == BridgeStatus.READY })
        return info
    }

    /** A player's social card, as the game opens it: the social web view screen. */
    private fun openedScreen(): SocialWebViewActivity {
        social.showSocialModal(GameHost.server.social().addPlayer("web"))
        var intent: Intent? = null
        check(GameHost.idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }) { "nothing started" }
        return Robolectric.buildActivity(SocialWebViewActivity::class.java, intent).setup().get()
    }

    private fun shownDialog(): android.app.AlertDialog {
        assertTrue(GameHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun pageAsksForInitAndGetsTheGameAndSession() {
        val info = pageStarts()

        val game = GameHost.call { NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(SdkConfigAgent::class.java)!!.fetchGameInfo() }!!
        assertEquals(game.gameId, info.getInt("gameId"))
        assertEquals(game.artwork!!.url, info.getString("gameIconUrl"))
        assertNotNull(NetflixPlatformProvider.getGamePlaySessionId())
        assertEquals(NetflixPlatformProvider.getGamePlaySessionId(), info.getString("gameplaySessionId"))
    }

    @Test
    fun initGivesThePageItsCapabilitiesAsAList() {
        assertEquals(0, pageStarts().getJSONArray("capabilities").length())
    }

    @Test
    fun pageThatFailsIsLoadedAgainFromTheErrorDialog() {
        val screen = openedScreen()
        val failed = page()

        failed.unrecoverableError()
        val dialog = shownDialog()
        assertTrue(shadowOf(dialog).message.toString(), "NGP-2-8001" in shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(GameHost.idleUntil { webView.getJavascriptInterface("nfandroid").let { it is SocialWebBridge && it !== failed } })
        pageStarts()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutNetworkTheRetriesGiveUpAndTheNextScreenSaysSoAndCloses() {
        openedScreen()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        page().unrecoverableError()
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // the page's setup is tried again, twice more after waiting, then the bridge is in error
        assertTrue(GameHost.idleUntil { SocialWebView.get(app).bridgeState().value == BridgeStatus.ERROR })
        val screen = openedScreen()
        val dialog = shownDialog()
        assertTrue(shadowOf(dialog).message.toString(), "NGP-2-8006" in shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(GameHost.idleUntil { screen.isFinishing })
    }

    @Test
    fun pagesAlertAnswersThePageWithTheButtonTapped() {
        pageStarts()
        openedScreen()
        // the page shows the view it is asked to open
        assertTrue(GameHost.idleUntil { webView.lastEvaluatedJavascript?.startsWith("window.webBridge.social.openView(") == true })
        page().viewReady()
        assertTrue(GameHost.idleUntil { SocialWebView.get(app).visibility == View.VISIBLE })

        page().showAlert(
            """{"alertId":7,"contentTitle":"Block?","contentDescription":"web","primaryButtonText":"Block","primaryButtonType":"confirm","secondaryButtonText":"Not now","secondaryButtonType":"cancel"}""",
        )
        shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        assertTrue(GameHost.idleUntil { webView.lastEvaluatedJavascript == "window.webBridge.social.onAlertClose(\"cancel\", 7)" })
    }

    @Test
    fun aTurnedScreenLogsThePagesAlertOnce() {
        pageStarts()
        // the game's own screen stays started under the SDK's, so the turn does not take the app to the background
        Robolectric.buildActivity(Activity::class.java).setup()
        social.showSocialModal(GameHost.server.social().addPlayer("web"))
        var intent: Intent? = null
        check(GameHost.idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }) { "nothing started" }
        Robolectric.buildActivity(SocialWebViewActivity::class.java, intent).setup().recreate()

        page().showAlert("""{"alertId":8,"contentTitle":"Block?","contentDescription":"web","primaryButtonText":"Block","primaryButtonType":"confirm"}""")
        // the screen it replaced no longer answers the page
        assertEquals(1, ClientLogs.events("AlertPresented", atLeast = 2).size)
    }

    @Test
    fun aProfileSwitchLoadsThePageWithTheNewProfilesToken() {
        pageStarts()
        MemberSignIn.switchProfile("PROF-MEMBER-3")
        assertTrue(webView.lastLoadedUrl, GameHost.idleUntil { "alt-PROF-MEMBER-3-" in webView.lastLoadedUrl })
    }
}
