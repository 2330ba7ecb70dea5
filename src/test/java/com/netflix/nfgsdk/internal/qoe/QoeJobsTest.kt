package com.netflix.nfgsdk.internal.qoe

import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** QoE: the navigation the SDK's screens capture (the server's config samples it) reaches the client log. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class QoeJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun theLoginScreensNavigationIsCapturedUntilItsScreenCloses() {
        val games = GameHost.startSdk()
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        val controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        val auth = controller.get()
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().firstOrNull()?.dialog != null })
        Screens.click(auth.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().first().dialog!!.window!!.decorView, "next_button")
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.fragments.filterIsInstance<LoginDialogFragment>().firstOrNull()?.view != null })
        auth.finish()
        controller.pause().stop().destroy()

        val login = ClientLogs.events("NavigationLevel").single { it.get("view")?.asString == "login" }
        assertTrue(ClientLogs.events("SessionEnded").any { it.get("session") == login.get("id") })
    }
}
