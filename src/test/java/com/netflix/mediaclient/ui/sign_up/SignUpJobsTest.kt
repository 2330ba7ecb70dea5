/*
 * Walks a registered account whose membership has not started through the headless login and
 * profile switch broadcasts, then through the access check that opens the copy-URL sign-up screen.
 * The broadcasts reach the SDK's receivers, and the test polls the UserAgent state and the
 * completion broadcasts that MemberSignIn reports. The screen's view model holds the link. The
 * test checks that the link carries the account's token, that the screen draws again after a
 * recreate, and that its button copies the link to the clipboard. Choosing to do it later hands
 * the result back to the auth activity, which then shows the profiles gate.
 */
package com.netflix.mediaclient.ui.sign_up

import android.content.ClipboardManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.MemberSignIn
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SignUpJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @Test
    fun aRegisteredPlayerWhoIsNoMemberYetIsGivenTheSignUpLinkWithTheirSignInToken() {
        // the member's account is registered, its membership not started
        GameHost.server.accounts().accounts()[0].addProperty("membershipStatus", "NEVER_MEMBER")
        val games = GameHost.startSdk()
        GameHost.server.accounts().grantAccess()
        val agents = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager
        val userAgent = agents.getAgent(UserAgent::class.java)!!
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "member@example.com").putExtra("password", "correct-horse"))
        // Any state other than NotSignedIn means the headless login has been handled. Its
        // completion broadcast is not awaited here, because the last step shows it only comes
        // later.
        assertTrue(GameHost.idleUntil { userAgent.userState != UserAgent.UserState.NotSignedIn })
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("profileGuid", MemberSignIn.PROFILE))
        assertTrue(GameHost.idleUntil { MemberSignIn.completed("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE") != null })
        // With the membership never started, a finished profile switch leaves the player awaiting
        // the end of sign-up rather than fully signed in.
        assertEquals(UserAgent.UserState.SignedInAwaitFinishSignup, userAgent.userState)

        // the access check sends the player on to finish signing up
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup().get()
        var copyUrl: Intent? = null
        // The auth activity starts the copy-URL screen by itself. The poll keeps reading
        // nextStartedActivity until that Intent appears, and the assignment inside the lambda
        // carries the Intent out of the loop.
        assertTrue(GameHost.idleUntil { copyUrl = shadowOf(auth).nextStartedActivity; copyUrl != null })
        assertEquals(SignUpCopyUrlActivity::class.java.name, copyUrl!!.component!!.className)
        val controller = Robolectric.buildActivity(SignUpCopyUrlActivity::class.java, copyUrl).setup()
        // the link the screen shows and copies carries the player's sign-in token
        val link = ViewModelProvider(controller.get())[SignUpCopyUrlViewModel::class.java].copyUrl
        // The link is filled in after the screen is set up, so its value is polled until it holds
        // the expected token.
        assertTrue(GameHost.idleUntil { link.value?.contains("nftoken=alt-ACCT-MEMBER-1") == true })
        // drawn again with its link
        val screen = controller.recreate().get()
        assertTrue(GameHost.idleUntil { app.getString(R.string.copy_url_button) in Screens.texts(screen.window.decorView) })

        Screens.click(screen.window.decorView, app.getString(R.string.copy_url_button))
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The clipboard must hold exactly the link that the view model exposes.
        assertEquals(link.value, clipboard!!.primaryClip!!.getItemAt(0).text)

        // doing it later leaves for the screen the player's state needs: the registered player's profiles
        Screens.click(screen.window.decorView, app.getString(R.string.copy_url_do_it_later))
        assertTrue(GameHost.idleUntil { screen.isFinishing })
        // Robolectric does not hand a finished activity's result to the activity that started it,
        // so the screen's result code and Intent are passed to the auth activity by hand.
        shadowOf(auth).receiveResult(copyUrl, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(GameHost.idleUntil { auth.supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG) != null })
        // the headless sign-in gives up waiting for access (none is granted before signing up ends)
        assertTrue(GameHost.idleUntil { MemberSignIn.completed("com.netflixgames.HEADLESS_LOGIN_COMPLETE") != null })
    }
}
