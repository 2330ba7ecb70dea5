/*
 * Tests three screens the SDK opens without the game's help, each starting from a freshly started
 * host app. Each test triggers its screen through an SDK entry point and takes the intent that was
 * started. It builds that activity with Robolectric, then reads its views or drives it until it
 * finishes. The offline test empties the network capabilities before the SDK starts. The account
 * page test reaches the page's JavaScript bridge by reflection.
 */
package com.netflix.mediaclient.ui.errors

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.ui.web_view.AccountWebViewActivity
import com.netflix.mediaclient.util.StatusCodeFormatter
import com.netflix.mediaclient.util.UrlBuilder
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The screens the SDK shows over the game on its own: the error screen, the moderation notice and
 * the account's web page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class ErrorScreensJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun offlineTheAccessRequestOfANewPlayerShowsTheErrorScreen() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty capabilities object leaves the active network with no transports and no
        // internet capability. Setting it before startSdk means the SDK starts already offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val games = GameHost.startSdk()

        // The callback is left empty because only the activity that the request starts is checked.
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        val error = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup().get()

        // The double bang fails fast if no fragment is added under the error tag, and requireView
        // fails if that fragment has no view yet.
        val screen = error.supportFragmentManager.findFragmentByTag(SdkErrorFragment.TAG)!!.requireView()
        // offline and signed out, the SDK can't start: the player is told to try again later, with the code
        assertEquals(app.getString(R.string.error_login_failure_unknown_title), screen.requireViewById<TextView>(R.id.titleTextView).text)
        val message = screen.requireViewById<TextView>(R.id.messageTextView).text.toString()
        assertTrue(message, message.startsWith(app.getString(R.string.error_login_failure_unknown_message)))
        // Only the start and the end of the message are pinned: the generic failure text first,
        // and the formatted SDK_INIT_FAILED code last.
        assertTrue(message, message.endsWith(app.getString(R.string.error_code, StatusCodeFormatter.format(StatusCode.SDK_INIT_FAILED))))
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun aModerationWarningIsShownAndAcknowledged() {
        GameHost.startSdk()
        val warning = ModerationMessage.Warning("Mind your language in chat")

        val started = Screens.nextStartedActivity {
            // The UI call runs inside a coroutine launched on GlobalScope, which is why the
            // DelicateCoroutinesApi opt-in above is needed; nextStartedActivity picks up the
            // activity it starts.
            GlobalScope.launch { GameAppContext.getInstance(app).getUiApi().completeModerationActivity(warning) }
        }
        val controller = Robolectric.buildActivity(SdkModerationActivity::class.java, started).setup()
        val notice = controller.get().window.decorView
        // The warning text can show up after setup returns, so the loopers are idled until it
        // appears among the window's texts.
        assertTrue(GameHost.idleUntil { "Mind your language in chat" in Screens.texts(notice) })

        // The button is found by its label, so changing that string resource changes what this
        // click hits.
        Screens.click(notice, app.getString(R.string.moderation_warning_acknowledge))
        assertTrue(GameHost.idleUntil { controller.get().isFinishing })
        controller.pause().stop().destroy()
    }

    @Test
    fun theAccountPageOpensInTheWebViewAndClosesFromThePage() {
        GameHost.startSdk()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The URL carries the auto-login token and the in-app flag, and it is compared with the
        // web view's last loaded URL below, so the activity must load it unchanged.
        val url = UrlBuilder.buildUrl(UrlBuilder.getAccountLiteUrl(game), nfToken = "auto-login", inapp = true)

        AccountWebViewActivity.startActivity(game, url, "openAccountSetting")
        // The shadow application's next started intent is the one startActivity just queued.
        val page = Robolectric.buildActivity(AccountWebViewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val webView = shadowOf(page.findViewById<android.webkit.WebView>(R.id.externalWebView))
        assertEquals(url, webView.lastLoadedUrl)
        // the page's own close button calls the bridge
        val bridge = webView.getJavascriptInterface("nfandroid")
        // The object registered under "nfandroid" is found by name, and its exit method is called
        // by reflection. isFinishing is checked right after without idling, so exit must finish
        // the activity synchronously.
        bridge.javaClass.getMethod("exit").invoke(bridge)
        assertTrue(page.isFinishing)
    }
}
