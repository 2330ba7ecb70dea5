/*
 * Drives the SDK's sign-in screens the way a player would. A plain game activity asks for player
 * access or an upsell; the SdkAuthActivity this starts is built from the recorded intent, and its
 * fragments and dialogs are found through the fragment manager, then read or tapped. Views are
 * filled and clicked directly and Compose screens through Screens, and each step waits with
 * GameHost.idleUntil or Screens.framesUntil for the asynchronous answer. Several tests first edit
 * the server's accounts or SDK config to reach a branch. Child screens never return results on
 * their own; receiveResult hands them to the host.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.google.android.gms.common.GoogleApiAvailability
import android.view.View
import android.widget.SearchView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.netflix.mediaclient.ui.auth.login.phone.CountrySelectorTakeoverDialogFragment
import android.widget.TextView
import com.google.gson.JsonParser
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialog
import com.netflix.mediaclient.ui.auth.register.AccountFoundDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestActivity
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestUiEvent
import com.netflix.mediaclient.ui.auth.welcome.guestmode.WelcomeGuestViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.ui.sign_up.SignUpInfoActivity
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SignInJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /**
     * The sign-in host of the running test, kept so closeScreens can take it down; it stays null
     * when a test never opens one.
     */
    private var controller: ActivityController<SdkAuthActivity>? = null

    /**
     * Finishes the host and moves it through pause, stop and destroy. The safe calls skip all of
     * this when no host was opened.
     */
    @After
    fun closeScreens() {
        // the next test's SDK waits for the game's activity, not for this test's screen
        controller?.apply { get().finish() }?.pause()?.stop()?.destroy()
    }

    /**
     * Starts the SDK, asks for player access from a plain game activity, and builds the
     * SdkAuthActivity that request starts. The access callback is empty, so outcomes are seen only
     * on screen.
     */
    private fun openSignIn(): SdkAuthActivity {
        val games = GameHost.startSdk()
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        return controller!!.get()
    }

    /**
     * Returns the first top-level fragment of type T, or null while none is attached.
     */
    private inline fun <reified T> SdkAuthActivity.screen(): T? = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun aNewPlayerSignsInWithEmailAndPasswordFromTheWelcomeScreen() {
        val auth = openSignIn()
        assertTrue(GameHost.idleUntil { auth.screen<WelcomeDialogFragment>()?.dialog != null })
        val welcome = auth.screen<WelcomeDialogFragment>()!!.dialog!!.window!!.decorView
        // The welcome dialog is Compose content, so its next button is found by test tag through
        // Screens rather than by view id.
        Screens.click(welcome, "next_button")
        assertTrue(GameHost.idleUntil { auth.screen<LoginDialogFragment>()?.view != null })
        val login = auth.screen<LoginDialogFragment>()!!.requireView()
        val email = login.requireViewById<TextView>(R.id.login_email)
        val password = login.requireViewById<TextView>(R.id.login_password)
        val passwordError = login.requireViewById<TextView>(R.id.password_inline_error)

        email.text = "member@example.com"
        password.text = "wrong-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        // A wrong password is answered inline under the password field, with the login form still
        // on screen.
        assertTrue(GameHost.idleUntil { passwordError.text == app.getString(R.string.error_incorrect_password_inline) })

        password.text = "correct-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        // The correct password moves on to the profile gate, which is how a finished sign-in shows
        // here.
        assertTrue(GameHost.idleUntil { auth.screen<ProfilesGateFragment>() != null })
    }

    @Test
    fun anEmptyEmailIsAnsweredOnTheLoginScreenWithoutARequest() {
        val auth = openSignIn()
        assertTrue(GameHost.idleUntil { auth.screen<WelcomeDialogFragment>()?.dialog != null })
        Screens.click(auth.screen<WelcomeDialogFragment>()!!.dialog!!.window!!.decorView, "next_button")
        assertTrue(GameHost.idleUntil { auth.screen<LoginDialogFragment>()?.view != null })
        val login = auth.screen<LoginDialogFragment>()!!.requireView()

        login.requireViewById<TextView>(R.id.login_password).text = "correct-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()

        // This is read right after the click with no wait, so the empty email is caught by the
        // form itself.
        assertEquals(app.getString(R.string.invalid_email), login.requireViewById<TextView>(R.id.email_inline_error).text)
        assertEquals(View.VISIBLE, login.requireViewById<TextView>(R.id.email_inline_error).visibility)
        // the form stays usable: no request is in flight
        assertTrue(login.requireViewById<TextView>(R.id.login_action_btn).isEnabled)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theSignUpUpsellShowsTheSignUpInfo() {
        GameHost.startSdk()
        // completeSignupUIFlow suspends, so it runs in GlobalScope while Screens waits for the
        // host it starts.
        val started = Screens.nextStartedActivity {
            GlobalScope.launch { GameAppContext.getInstance(app).getUiApi().completeSignupUIFlow() }
        }
        controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        var info: Intent? = null
        // The host in turn starts the sign-up info screen through the app, so it is read here from
        // the app's recorded starts.
        assertTrue(GameHost.idleUntil { info = shadowOf(app).nextStartedActivity; info != null })
        val screen = Robolectric.buildActivity(SignUpInfoActivity::class.java, info).setup().get()
        val shown = screen.window.decorView
        assertTrue(app.getString(R.string.error_not_eligible_games_title) in Screens.texts(shown))

        Screens.click(shown, app.getString(R.string.label_ok))
        assertTrue(screen.isFinishing)
        // the upsell ends with its info screen: the sign-in host closes too
        val auth = controller!!.get()
        // Robolectric does not deliver a finished child's result by itself, so the child's result
        // code and data are handed to the host here.
        shadowOf(auth).receiveResult(info, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(GameHost.idleUntil { auth.isFinishing })
    }

    @Test
    fun closingTheSignUpInfoOfTheMenusRegisterUpsellEndsTheSignIn() {
        GameHost.startSdk()
        val started = Screens.nextStartedActivity { SdkAuthActivity.startSdkAuthActivityForUpsellRegister(app, "upsellRegister") }
        controller = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup()
        val auth = controller!!.get()
        var info: Intent? = null
        // Here the host itself starts the info screen, so it is read from the host's recorded
        // starts rather than the app's.
        assertTrue(GameHost.idleUntil { info = shadowOf(auth).nextStartedActivity; info != null })
        val screen = Robolectric.buildActivity(SignUpInfoActivity::class.java, info).setup().get()

        // Back must close the info screen, and the host must then end just as it did after OK in
        // the previous test.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
        shadowOf(auth).receiveResult(info, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(GameHost.idleUntil { auth.isFinishing })
    }

    @Test
    fun inGuestModeANewPlayerPlaysAsAGuestFromTheGuestWelcome() {
        // The server's SDK config is edited in place. Adding a GUEST entitlement turns guest mode
        // on for this sign-in, and the finally block takes it out again so later tests see the
        // config without it.
        val entitlements = GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig")
            .getAsJsonObject("ngpFeatureEntitlements").getAsJsonArray("entitlements")
        val guest = JsonParser.parseString("""{"namespace": "GUEST", "enabled": true}""")
        entitlements.add(guest)
        try {
            val auth = openSignIn()
            var started: Intent? = null
            assertTrue(GameHost.idleUntil { started = shadowOf(auth).nextStartedActivity; started != null })
            // With guest mode on, the first screen the host starts is the guest welcome activity.
            val welcome = Robolectric.buildActivity(WelcomeGuestActivity::class.java, started).setup().get()

            // the play-as-guest button's action
            ViewModelProvider(welcome, ViewModelProvider.NewInstanceFactory())[WelcomeGuestViewModel::class.java]
                .uiEventHandler.onUiEvent(WelcomeGuestUiEvent.OnPlayAsGuestClicked)
            // The play-as-guest event finishes the guest welcome. Its result is then passed to the
            // host, which must finish at once, since isFinishing is read without a wait.
            assertTrue(GameHost.idleUntil { welcome.isFinishing })
            val result = shadowOf(welcome)
            shadowOf(auth).receiveResult(started, result.resultCode, result.resultIntent)
            assertTrue(auth.isFinishing)
        } finally {
            entitlements.remove(guest)
        }
    }

    /**
     * The common start of the login tests: the welcome dialog, its next button, then the login
     * fragment's view.
     */
    private fun openLogin(): View {
        val auth = openSignIn()
        assertTrue(GameHost.idleUntil { auth.screen<WelcomeDialogFragment>()?.dialog != null })
        Screens.click(auth.screen<WelcomeDialogFragment>()!!.dialog!!.window!!.decorView, "next_button")
        assertTrue(GameHost.idleUntil { auth.screen<LoginDialogFragment>()?.view != null })
        return auth.screen<LoginDialogFragment>()!!.requireView()
    }

    @Test
    fun aPlayerSignsInWithAPhoneNumberOfTheCountryPickedFromTheList() {
        val login = openLogin()
        val auth = controller!!.get()
        val picker = login.requireViewById<View>(R.id.country_picker)
        login.requireViewById<TextView>(R.id.login_email).text = "7700 900123"
        login.requireViewById<TextView>(R.id.login_password).text = "correct-horse"
        assertEquals(View.VISIBLE, picker.visibility)

        // the phone is taken as one of the app's own country (US) first: no account has it there
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        // The first try ends in the phone not-found error. Waiting for the button to be enabled
        // again lets the later click go through.
        val error = login.requireViewById<TextView>(R.id.email_inline_error)
        assertTrue(GameHost.idleUntil { error.text == app.getString(R.string.error_account_not_found_phone_inline) })
        assertTrue(GameHost.idleUntil { login.requireViewById<TextView>(R.id.login_action_btn).isEnabled })

        picker.performClick()
        // The selector's current rows as TextViews, or an empty list while its dialog or list is
        // not there.
        val rows = {
            val list = auth.screen<CountrySelectorTakeoverDialogFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) as TextView } }.orEmpty()
        }
        // More than two rows shows the full list has loaded before the search narrows it.
        assertTrue(GameHost.idleUntil { rows().size > 2 })
        // the search keeps the countries whose name starts with what is typed
        auth.screen<CountrySelectorTakeoverDialogFragment>()!!.requireView().allViews.filterIsInstance<SearchView>().single().setQuery("united", false)
        // Exactly these two rows in this order, so last() below picks the UK (+44).
        assertTrue(GameHost.idleUntil { rows().map { it.text } == listOf("United States (+1)", "United Kingdom (+44)") })
        rows().last().performClick()
        assertTrue(GameHost.idleUntil { auth.screen<CountrySelectorTakeoverDialogFragment>() == null })
        // With +44 picked, the same number and password find the account and reach the profile
        // gate.
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        assertTrue(GameHost.idleUntil { auth.screen<ProfilesGateFragment>() != null })
    }

    @Test
    fun theCountryPickedFromTheListStaysWhileThePhoneNumberIsTypedOn() {
        val login = openLogin()
        val auth = controller!!.get()
        val phone = login.requireViewById<TextView>(R.id.login_email)
        // One digit short of the full number when the country is picked.
        phone.text = "7700 90012"
        login.requireViewById<View>(R.id.country_picker).performClick()
        assertTrue(GameHost.idleUntil { auth.screen<CountrySelectorTakeoverDialogFragment>()?.view != null })
        auth.screen<CountrySelectorTakeoverDialogFragment>()!!.requireView().allViews.filterIsInstance<SearchView>().single().setQuery("united kingdom", false)
        // Once the search has narrowed the list, the UK row is its first child.
        val uk = { auth.screen<CountrySelectorTakeoverDialogFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) as TextView? }
        assertTrue(GameHost.idleUntil { uk()?.text == "United Kingdom (+44)" })
        uk()!!.performClick()
        assertTrue(GameHost.idleUntil { auth.screen<CountrySelectorTakeoverDialogFragment>() == null })

        // the last digit, typed after the pick, leaves the number of the picked country
        phone.text = "7700 900123"
        login.requireViewById<TextView>(R.id.login_password).text = "correct-horse"
        // The sign-in succeeds only if the UK pick was kept while the number changed.
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        assertTrue(GameHost.idleUntil { auth.screen<ProfilesGateFragment>() != null })
    }

    @Test
    @Config(qualifiers = "en-rAU")
    fun onADeviceOfACountryTheLoginConfigurationLacksAPhoneNumberIsStillAnswered() {
        val login = openLogin()
        // Australia is none of the stand-in's phone countries
        login.requireViewById<TextView>(R.id.login_email).text = "7700 900123"
        login.requireViewById<TextView>(R.id.login_password).text = "correct-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        val error = login.requireViewById<TextView>(R.id.email_inline_error)
        // The phone error still appears inline, so the login is answered even though the device's
        // country has no phone entry.
        assertTrue(GameHost.idleUntil { error.text == app.getString(R.string.error_account_not_found_phone_inline) })
    }

    @Test
    fun onADeviceWithPlayServicesTheLoginCarriesAReCaptchaTokenForTheServersSiteKey() {
        // Play services installed and up to date (available: DevicePlayServices)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE
            // Installs an enabled Google Play services package at the minimum version reCAPTCHA
            // needs, so the services count as available.
            longVersionCode = RecaptchaRequestHandler.MIN_RECAPTCHA_V3_VERSION.toLong()
            applicationInfo = ApplicationInfo().apply { packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE; enabled = true }
        })
        val login = openLogin()
        val auth = controller!!.get()
        // With the services available, the login screen shows the reCAPTCHA disclaimer.
        assertEquals(View.VISIBLE, login.requireViewById<View>(R.id.recaptcha_disclaimer).visibility)
        login.requireViewById<TextView>(R.id.login_email).text = "member@example.com"
        login.requireViewById<TextView>(R.id.login_password).text = "correct-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        assertTrue(GameHost.idleUntil { auth.screen<ProfilesGateFragment>() != null })
        // The server's accounts record that the login's reCAPTCHA token was verified.
        assertTrue(GameHost.server.accounts().recaptchaVerified())
    }

    @Test
    fun aPlayerWhoCancelsTheSignInParentalGateIsNotSignedIn() {
        // Turns the player gate on for sign-in, allowing ages 18 to 125 and 3 failures, before the
        // login screen opens.
        GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig").add("ngpPlayerGateConfig", JsonParser.parseString(
            """{"gateLocations": ["SIGN_IN"], "maximumGateFailures": 3, "playerAgeGate": {"minimumAllowedAgeYears": 18, "maximumAllowedAgeYears": 125}}"""))
        val login = openLogin()
        val auth = controller!!.get()
        login.requireViewById<TextView>(R.id.login_email).text = "member@example.com"
        login.requireViewById<TextView>(R.id.login_password).text = "correct-horse"
        // Frames are paused and advanced only by Screens.framesUntil while the gate is up. The
        // finally block unpauses them whatever happens.
        ShadowChoreographer.setPaused(true)
        try {
            login.requireViewById<TextView>(R.id.login_action_btn).performClick()
            assertTrue(Screens.framesUntil { auth.screen<PlayerGateDialog>()?.dialog != null })
            // The gate is Compose content, so its cancel button is found by its shown text.
            Screens.click(auth.screen<PlayerGateDialog>()!!.dialog!!.window!!.decorView, app.getString(R.string.player_gate_cancel))
            assertTrue(Screens.framesUntil { auth.screen<PlayerGateDialog>() == null })
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        // the gate was not passed: no sign-in starts, the form stays as it was
        assertTrue(login.requireViewById<TextView>(R.id.login_action_btn).isEnabled)
    }

    @Test
    fun aFormerMemberWhoSignsInIsOfferedTheAccountFound() {
        // Adds a former member with no profiles to the server's accounts before sign-in.
        GameHost.server.accounts().accounts().add(JsonParser.parseString(
            """{"loginId": "former@example.com", "password": "correct-horse", "ownerGuid": "ACCT-FORMER-1", "membershipStatus": "FORMER_MEMBER", "profiles": []}""").asJsonObject)
        val login = openLogin()
        val auth = controller!!.get()
        login.requireViewById<TextView>(R.id.login_email).text = "former@example.com"
        login.requireViewById<TextView>(R.id.login_password).text = "correct-horse"
        login.requireViewById<TextView>(R.id.login_action_btn).performClick()
        // the server's returning-account step: its title and its continue action
        assertTrue(GameHost.idleUntil { auth.screen<AccountFoundDialogFragment>()?.view != null })
        val found = auth.screen<AccountFoundDialogFragment>()!!.requireView()
        assertEquals("Welcome back", found.requireViewById<TextView>(R.id.header).text.toString())
        assertEquals("Continue", found.requireViewById<TextView>(R.id.primary_button).text.toString())
    }
}
