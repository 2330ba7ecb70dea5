package com.netflix.mediaclient.ui.auth

import android.widget.TextView
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
import com.netflix.nfgsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SignInJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    private var controller: ActivityController<SdkAuthActivity>? = null

    @After
    fun closeScreens() {
        // the next test's SDK waits for the game's activity, not for this test's screen
        controller?.apply { get().finish() }?.pause()?.stop()?.destroy()
    }

    private fun openSignIn(): SdkAuthActivity {
        val games = GameHost.startSdk()
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        return controller!!.get()
    }

    private inline fun <reified T> SdkAuthActivity.screen(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun aNewPlayerSignsInWithEmailAndPasswordFromTheWelcomeScreen() {
        val auth = openSignIn()
        assertTrue(GameHost.idleUntil { auth.screen<WelcomeDialogFragment>()?.dialog != null })
        val welcome = auth.screen<WelcomeDialogFragment>()!!.dialog!!.window!!.decorView
        Screens.click(welcome, "next_button")
        assertTrue(GameHost.idleUntil { auth.screen<LoginDialogFragment>()?.view != null })
        val login = auth.screen<LoginDialogFragment>()!!.requireView()
        val email = login.requireViewById<TextView>(R.id.login_email)
        val password = login.requireViewById<TextView>(R.id.login_password)
        val passwordError = login.requireViewById<TextView>(R.id.password_inline_error)

        email.text = "member@example.com"
        password.text = "wrong-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        assertTrue(GameHost.idleUntil { passwordError.text == app.getString(R.string.error_incorrect_password_inline) })

        password.text = "correct-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        assertTrue(GameHost.idleUntil { auth.screen<ProfilesGateFragment>() != null })
    }
}
