/*
 * Tests the game handle page, opened the way the menu opens it. handlePage builds a plain
 * activity, asks IdentityActivity to start from it and builds the intent that was started. The
 * first test signs in through the auth screen and picks a profile. It then gives another profile
 * of the served account a handle and types handles, checking the helper text and the submit
 * button. The second test walks the learn-more cards. The third checks that a too-short handle's
 * error outlives a check still pending for the handle typed before it. Those two sign in with
 * MemberSignIn.start.
 */
package com.netflix.mediaclient.ui.identity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.netflix.games.progression.MemberSignIn
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialDialogFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialGamesCatalogCardFragment
import com.netflix.mediaclient.ui.identity.interstitial.InterstitialHandlesCardFragment
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.games.internal.GameHost
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
import com.netflix.nfgsdk.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class IdentityJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /** The menu's game handle entry opens the handle page over it. */
    private fun handlePage(): IdentityActivity {
        // A bare Activity is the page's caller, so only IdentityActivity's own screen is under
        // test.
        val menu = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        IdentityActivity.startIdentityCreationActivity(menu, true, AppView.createPublicHandle, "openGameIdentity")
        return Robolectric.buildActivity(IdentityActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aPlayerIsSuggestedAHandleCreatesOneAndATakenHandleIsRefused() {
        val games = GameHost.startSdk()
        // signed in with a profile in use (SignInJobsTest, ProfilesGateJobsTest)
        val signIn = Robolectric.buildActivity(SdkAuthActivity::class.java, Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }).setup()
        val auth = signIn.get()
        ViewModelProvider(auth, SdkAuthViewModelFactory(auth))[SdkAuthViewModel::class.java]
            .onLoginWithId("member@example.com", "correct-horse", null, null)
        // The profiles gate fills in after the login answers, so the loop waits for at least one
        // ProfileView. The named profile is then clicked, and first throws if no card shows that
        // name.
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)?.view?.allViews?.any { it is ProfileView } == true })
        auth.supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)!!.requireView().allViews
            .filterIsInstance<ProfileView>().first { it.profileName.text == "Alex" }.performClick()
        assertTrue(GameHost.idleUntil { auth.isFinishing })
        // The sign-in activity is torn down before the handle page opens, so it is not left
        // running behind it.
        signIn.pause().stop().destroy()
        // another player of the account holds "Ace"
        GameHost.server.accounts().accounts().first().getAsJsonArray("profiles")[1].asJsonObject.addProperty("handle", "Ace")

        // Profile 1 of the first account was just given a handle before this page opens, so that
        // handle is already taken when the page checks it.
        val page = handlePage()
        val input = page.requireViewById<TextView>(R.id.handle_input_field)
        val helper = page.requireViewById<TextView>(R.id.handle_helper_text)
        val submit = page.requireViewById<TextView>(R.id.handle_creation_button)

        // the page suggests a free handle
        assertTrue(Screens.framesUntil { input.text.startsWith("Alex") })
        // A handle held by another profile makes the helper text name it as taken and keeps submit
        // disabled.
        input.text = "Ace"
        assertTrue(Screens.framesUntil { helper.text == "Ace is taken" })
        assertFalse(submit.isEnabled)

        input.text = "Nova"
        assertTrue(Screens.framesUntil { helper.text == app.getString(R.string.handle_available_text) })
        // With a free handle accepted, submit finishes the page with RESULT_OK, checked through
        // the shadow's result code.
        submit.performClick()
        assertTrue(Screens.framesUntil { page.isFinishing })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun theHandlePagesLearnMoreShowsItsCardsFromThePlayersProfileToTheGames() {
        MemberSignIn.start()
        val page = handlePage()
        page.requireViewById<View>(R.id.learn_more_button).performClick()
        // A lambda, so each call looks the dialog up again; it gives null once the dialog is
        // dismissed, which the last assertion waits for.
        val cards = { page.supportFragmentManager.findFragmentByTag("nf_InterstitialDialogFragment_TAG") as InterstitialDialogFragment? }
        // the first card is the player's profile
        assertTrue(Screens.framesUntil { cards()?.view?.allViews?.any { it is TextView && it.text == "Alex" } == true })
        val shown = cards()!!.requireView()
        val next = shown.requireViewById<View>(R.id.primary_button)
        val done = shown.requireViewById<View>(R.id.done_button)

        next.performClick()
        // Each click on the primary button moves to the next card: first the handles card, then
        // the games catalogue card.
        assertTrue(Screens.framesUntil { cards()!!.childFragmentManager.fragments.any { it is InterstitialHandlesCardFragment && it.isResumed } })
        next.performClick()
        assertTrue(Screens.framesUntil { cards()!!.childFragmentManager.fragments.any { it is InterstitialGamesCatalogCardFragment && it.isResumed } })
        // On the last card the primary button is hidden, and only the done button remains to close
        // the dialog.
        assertEquals(View.GONE, next.visibility)
        done.performClick()
        assertTrue(Screens.framesUntil { cards() == null })
    }

    @Test
    fun aTooShortHandleTypedRightAfterAFreeOneKeepsItsError() {
        MemberSignIn.start()
        val page = handlePage()
        val input = page.requireViewById<TextView>(R.id.handle_input_field)
        val helper = page.requireViewById<TextView>(R.id.handle_helper_text)
        assertTrue(Screens.framesUntil { input.text.startsWith("Alex") })

        // Two texts set back to back: the first is long enough to start an availability check, and
        // the second is too short.
        input.text = "KenjiQ7"
        input.text = "ab"
        // The minimum length of 3 is the format argument of the too-short message, which shows at
        // once, without idling.
        val tooShort = app.getString(R.string.handle_error_dialog_message_short, 3)
        assertEquals(tooShort, helper.text.toString())
        // past the delay after which the free handle's check would say it is checking
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of main looper time run any delayed work the first text scheduled; the
        // too-short error must still be what is shown.
        assertEquals(tooShort, helper.text.toString())
    }
}
