/*
 * Exercises the user agent of an SDK started through GameHost: sign-in with right and wrong
 * passwords, PIN-guarded profile selection, sign-out and the debug events it leaves, the guest
 * sign-up steps, the guest-upgrade response handler and the headless broadcast commands.
 * GameHost.call runs an agent call and hands back its result. GameHost.idleUntil waits until a
 * condition holds and reports whether it did. Accounts, profiles and PINs come from
 * GameHost.server, which a test may edit before signing in.
 */
package com.netflix.mediaclient.service.user

import android.content.Intent
import com.netflix.games.internal.ClientLogs
import com.netflix.games.internal.GameHost
import com.netflix.games.internal.GameHost.call
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.request.GuestToRegisteredGuestRequest
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The user's jobs on the platform's user agent, against the stand-in's accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class UserJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /**
     * startSdk must run first, because the platform and its service manager are only looked up
     * afterwards. Each !! fails the test at once if either is missing.
     */
    private fun userAgent(): UserAgent {
        GameHost.startSdk()
        return NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!
    }

    @Test
    fun signInWithGoodCredentialsAndRefuseBadOnes() {
        val user = userAgent()

        val refused = call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "wrong")) }
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD, refused.status.statusCode)
        assertFalse(user.isUserLoggedIn)

        val signedIn = call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        assertTrue(signedIn.status.toString(), signedIn.status.isSucceeded())
        assertTrue(user.isUserLoggedIn)
        assertEquals("ACCT-MEMBER-1", user.accountGuid)
        // the user is kept in the form that the next start reads back
        val kept = (user as UserAgentImpl).userDataStore.apply { restorePreviousUser() }.user
        assertEquals("ACCT-MEMBER-1", kept?.userGuid)
    }

    @Test
    fun aSignInThatPicksAProfileSucceedsOnAnAccountOfKidsProfilesOnly() {
        val user = userAgent()
        // single() fails unless the server holds exactly one account. Every profile of that
        // account is then marked as a kids profile, so the automatic profile pick below has only
        // kids profiles to choose from.
        GameHost.server.accounts().accounts().single().getAsJsonArray("profiles").forEach { it.asJsonObject.addProperty("isKids", true) }

        val signedIn = call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse", autoProfileSelect = true)) }
        assertTrue(signedIn.status.toString(), signedIn.status.isSucceeded())
        assertTrue(user.isUserLoggedIn)
    }

    /**
     * Shared setup for tests that need a signed-in user. check throws with the failing status as
     * its message, so a broken sign-in stops the test before its own assertions run.
     */
    private fun signIn(user: UserAgent) {
        val signedIn = call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }
        check(signedIn.status.isSucceeded()) { signedIn.status }
    }

    @Test
    fun switchProfileOnlyWithTheRightPin() {
        val user = userAgent()
        signIn(user)

        assertFalse(call { user.selectProfile("PROF-OF-ANOTHER-ACCOUNT", null) }.status.isSucceeded())
        // PROF-MEMBER-2 is PIN-protected in the server's data. Only 2468 opens it; no PIN and 1111
        // each fail with their own code.
        val noPin = call { user.selectProfile("PROF-MEMBER-2", null) }
        val wrongPin = call { user.selectProfile("PROF-MEMBER-2", "1111") }
        assertFalse(noPin.status.isSucceeded())
        assertFalse(wrongPin.status.isSucceeded())
        assertEquals(StatusCode.PROFILE_ACCESS_PIN_NOT_SUPPLIED, noPin.status.statusCode)
        assertEquals(StatusCode.PROFILE_ACCESS_PIN_INCORRECT, wrongPin.status.statusCode)

        val rightPin = call { user.selectProfile("PROF-MEMBER-2", "2468") }
        assertTrue(rightPin.status.toString(), rightPin.status.isSucceeded())
        assertEquals("PROF-MEMBER-2", user.currentProfileGuid)
        assertEquals("Sam", user.currentProfile?.profileName)
    }

    @Test
    fun signOutForgetsTheUser() {
        val user = userAgent()
        signIn(user)
        // Selecting a profile first means that currentProfile being null afterwards shows the
        // sign-out cleared it.
        call { user.selectProfile("ACCT-MEMBER-1", null) }

        val status = call { user.logoutUser() }

        assertTrue(status.toString(), status.isSucceeded())
        assertFalse(user.isUserLoggedIn)
        assertNull(user.currentProfile)
    }

    @Test
    fun theStartsDebugEventTellsTheUserStateAndASignOutItsReason() {
        val user = userAgent()
        signIn(user)
        call { user.logoutUser() }

        // Reads the DebugEvent entries with a count of 2 and keeps their data objects. Each single
        // below fails unless exactly one entry has that type.
        val debug = ClientLogs.events("DebugEvent", 2).map { it.getAsJsonObject("data") }
        // The SDK started before anyone signed in, so its init event reports nonMember even though
        // a member signs in afterwards.
        assertEquals("nonMember", debug.single { it.get("type").asString == "SdkInit" }.get("userState").asString)
        assertEquals(UserAgent.LogoutReason.UserInitiated.toLogValue(), debug.single { it.get("type").asString == "Logout" }.get("reason").asString)
    }

    /**
     * Turns the sign-up step callback into a value. Success gives a null status with the flow
     * state; failure gives the status with whatever state came along. check fails the test if
     * neither callback fires while idleUntil waits.
     */
    private fun step(start: (UserAgent.NgpSignupStepCallback) -> Unit): Pair<Status?, SignupFlowState?> {
        var outcome: Pair<Status?, SignupFlowState?>? = null
        start(object : UserAgent.NgpSignupStepCallback {
            override fun onSignupStepSuccess(flowState: SignupFlowState?) { outcome = null to flowState }
            override fun onSignupStepFail(status: Status, flowState: SignupFlowState?) { outcome = status to flowState }
        })
        check(GameHost.idleUntil { outcome != null }) { "no sign-up answer" }
        return outcome!!
    }

    @Test
    fun guestModeThenTheAccountConfirmStep() {
        val user = userAgent()

        // Creating a guest account signs the user in straight away as GUEST, and the returned flow
        // state carries the flowKey that the confirm step needs.
        val (guestFailure, guestState) = step { user.signupCreateGuestAccount(it) }
        assertNull(guestFailure)
        assertTrue(user.isUserLoggedIn)
        assertEquals(UserType.GUEST, user.userType)

        val (confirmFailure, confirmState) = step {
            // Empty confirm input fields are enough here. The answer moves the flow to the
            // copy-link mode, which is identified by the mode's __typename.
            user.signupAccountConfirm(guestState!!.flowKey, NGPSignupAccountConfirmInputFields(), it)
        }
        assertNull(confirmFailure)
        assertEquals("NGPSignupCopyLinkMode", confirmState!!.mode.__typename)
    }

    @Test
    fun aGuestsUpgradeTheServerAnswersIsASuccessAlsoWhenItIsTheSecond() {
        // Calls the request's response handler directly with a hand-built mutation answer, so no
        // network round trip is involved. The cast to UserAgentImpl is what gives access to msl.
        val user = userAgent() as UserAgentImpl
        val answers = mutableListOf<Any?>()
        val request = GuestToRegisteredGuestRequest(GameHost.app, user.msl, "FLOW-1", NGPSignupRegistrationInputFields(), "en", object : GuestToRegisteredGuestRequest.Callback {
            override fun onSuccess(signupState: SignupFlowState?) { answers += signupState }
            override fun onFailure(status: Status, signupState: SignupFlowState?) { answers += status.statusCode }
        })
        val state = SignupFlowState("FLOW-1", SignupFlowState.Mode("NGPSignupRegistrationMode", ModeFields("NGPSignupRegistrationMode", null, null, null, null, null, null)), null)
        val data = NgpSignupGuest2RegisteredGuestMutation.Data(NgpSignupGuest2RegisteredGuestMutation.NgpNonRegisteredGuestToRegisteredGuest("NGPSignupResult", state))

        // Each delivery of the same answer must reach onSuccess. A failure would add a status code
        // to answers, so the expected list is the state twice.
        repeat(2) { GuestToRegisteredGuestRequest.handleResponse(request, data) }
        assertEquals(listOf(state, state), answers)
    }

    @Test
    fun theHeadlessLoginProfileSwitchLogoutAndGuestCommandsAnswer() {
        val user = userAgent()
        val app = GameHost.app
        // Sends a headless command as an app broadcast whose action is the prefix plus the command
        // name; each pair becomes a string extra.
        fun send(action: String, vararg extras: Pair<String, String>) =
            app.sendBroadcast(Intent("com.netflixgames.$action").apply { extras.forEach { putExtra(it.first, it.second) } })
        // Waits for the command's _COMPLETE broadcast, taking the latest one recorded. It then
        // clears the recorded broadcasts so a later answer for the same command cannot return this
        // one again.
        fun answer(action: String): Intent {
            var answer: Intent? = null
            check(GameHost.idleUntil {
                answer = shadowOf(app).broadcastIntents.lastOrNull { it.action == "com.netflixgames.${action}_COMPLETE" }
                answer != null
            }) { "no answer to $action" }
            shadowOf(app).clearBroadcastIntents()
            return answer!!
        }

        // the login answers once the player has access: after a profile is chosen
        send("HEADLESS_LOGIN", "email" to "member@example.com", "password" to "correct-horse", "requestId" to "r1")
        check(GameHost.idleUntil { user.isUserLoggedIn })
        // PIN 0000 is wrong for PROF-MEMBER-2, so this switch must answer with success false.
        send("HEADLESS_PROFILE_SWITCH", "profileGuid" to "PROF-MEMBER-2", "profilePin" to "0000")
        assertFalse(answer("HEADLESS_PROFILE_SWITCH").getBooleanExtra("success", true))
        // ACCT-MEMBER-1 needs no PIN. Its answer carries the ucid built from that guid.
        send("HEADLESS_PROFILE_SWITCH", "profileGuid" to "ACCT-MEMBER-1")
        val switched = answer("HEADLESS_PROFILE_SWITCH")
        assertTrue(switched.getBooleanExtra("success", false))
        assertEquals("ucid-ACCT-MEMBER-1", switched.getStringExtra("ucid"))
        // Only now is the pending login answer read. It must carry back the requestId it was sent
        // with, plus the ucid of the chosen profile.
        val login = answer("HEADLESS_LOGIN")
        assertEquals("r1", login.getStringExtra("requestId"))
        assertTrue(login.getBooleanExtra("success", false))
        assertEquals("ucid-ACCT-MEMBER-1", login.getStringExtra("ucid"))

        send("HEADLESS_LOGOUT")
        answer("HEADLESS_LOGOUT")
        assertFalse(user.isUserLoggedIn)

        send("HEADLESS_CREATE_GUEST_ACCOUNT")
        val guest = answer("HEADLESS_CREATE_GUEST_ACCOUNT")
        assertTrue(guest.getBooleanExtra("success", false))
        assertTrue(guest.getStringExtra("ucid")!!.startsWith("ucid-GUEST-"))
    }
}
