/*
 * Exercises the AccessApi end to end under Robolectric. Tests start the SDK through GameHost, sign
 * in through the UserAgent, and change access, moderation and network state on GameHost.server.
 * They then assert the result passed to a callback or the activity the SDK starts. call{} and
 * result{} turn callback APIs into returned values, and GameHost.idleUntil runs the app until a
 * condition holds and reports whether it did. The server refuses access until grantAccess is
 * called, and the @After hook revokes it again. Most tests follow the same order: sign in, grant,
 * then checkPlayerAccess, so the stored result is current before a request reads it.
 */
package com.netflix.games.player.access

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
import com.netflix.games.internal.GameHost
import com.netflix.games.internal.GameHost.await as result
import com.netflix.games.internal.GameHost.call
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.parentalgate.PlayerGateDialogActivity
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.mediaclient.ui.moderation.SdkModerationActivity
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.text.DateFormat
import java.time.Instant
import java.util.Date

/**
 * The access jobs of the game's AccessApi, against the stand-in's accounts and its access check
 * (refused unless a test grants it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class AccessJobsTest {
    private val app = GameHost.app

    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    @After
    fun refuseAgain() {
        GameHost.server.accounts().revokeAccess()
    }

    /**
     * The !! operators turn a missing platform or agent into an immediate failure; every test
     * calls this only after GameHost.startSdk.
     */
    private fun user(): UserAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!

    /** The game's own screen, in front. */
    private fun gameActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * check() fails the test at once if login or profile selection does not succeed, so no later
     * assertion runs against a half-signed-in user.
     */
    private fun signInAs(profileGuid: String) {
        val user = user()
        check(call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }.status.isSucceeded())
        check(call { user.selectProfile(profileGuid, null) }.status.isSucceeded())
    }

    /**
     * The cast reaches checkPlayerAccess, which the public AccessApi does not expose; call{} waits
     * for its result, so the stored access state is fresh before the next step.
     */
    private fun checkAccess(games: NetflixGames) = call { (games.getAccessApi() as AccessApiImpl).checkPlayerAccess() }

    /** The SDK started for a signed-in, granted player whom the stand-in has just put under a moderation action. */
    private fun grantedPlayerUnder(action: String, detail: String): NetflixGames {
        // The order is sign in, grant, moderate, then check, so the stored result already reflects
        // the moderation action when a test makes its request.
        val games = GameHost.startSdk()
        signInAs("ACCT-MEMBER-1")
        GameHost.server.accounts().grantAccess()
        GameHost.server.accounts().moderate("ACCT-MEMBER-1", action, detail)
        checkAccess(games)
        return games
    }

    /** The SDK's own stored access result (the one requests answer from) is the player's access. */
    private fun accessStored(games: NetflixGames) = GameHost.idleUntil {
        ((games.getAccessApi() as AccessApiImpl).metricsApi.observeCheckAccessResult() as StateFlow<CheckAccessResult>).value.state == AccessState.PLAYER_ACCESS_OK
    }

    /**
     * Replaces the active network's capabilities with a new set that always has INTERNET and has
     * VALIDATED only when asked, so false models a connection without verified internet.
     */
    private fun network(validated: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (validated) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /**
     * peekNextStartedActivity does not consume the intent, so a later nextStartedActivity call can
     * still take it.
     */
    private fun startedActivity(cls: Class<*>): Boolean =
        GameHost.idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == cls.name }

    @Test
    fun aSignedOutPlayerWhoRequestsAccessIsSentToSignIn() {
        val games = GameHost.startSdk()
        gameActivity()
        var answered = false

        // For a signed-out player the request opens SdkAuthActivity instead of answering, so the
        // callback must stay unfired.
        games.getAccessApi().requestPlayerAccess { answered = true }

        assertTrue(startedActivity(SdkAuthActivity::class.java))
        assertFalse(answered)
    }

    @Test
    fun accessIsRefusedUntilGrantedAndThePlayerHearsAccessGainedAndLost() {
        val games = GameHost.startSdk()
        val events = mutableListOf<PlayerAccessEventType>()
        // This handler records only the types of access changes; the other callbacks are left
        // empty.
        games.getAccessApi().registerEventHandler(object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) { events += event.eventType() }
            override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {}
            override fun onNetflixUiShown() {}
            override fun onNetflixUiHidden() {}
        })
        signInAs("ACCT-MEMBER-1")
        // Sign-in alone yields exactly one ACCESS_GAINED event, before any grant on the server.
        assertTrue(GameHost.idleUntil { events == listOf(PlayerAccessEventType.ACCESS_GAINED) })

        // Even so, the server check reports PLAYER_ACCESS_LOST until grantAccess is called.
        assertEquals(AccessState.PLAYER_ACCESS_LOST, checkAccess(games).state)
        GameHost.server.accounts().grantAccess()
        assertEquals(AccessState.PLAYER_ACCESS_OK, checkAccess(games).state)

        gameActivity()
        val access = result { games.getAccessApi().requestPlayerAccess(it) }
        // The player id is the profile GUID with a "ucid-" prefix.
        assertEquals(PlayerAccessInfo("ucid-ACCT-MEMBER-1", MembershipStatus.MEMBER), access.data)

        // a handler registered late hears the latest change at once
        var late: PlayerAccessEvent? = null
        games.getAccessApi().registerEventHandler(object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) { late = event }
            override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {}
            override fun onNetflixUiShown() {}
            override fun onNetflixUiHidden() {}
        })
        assertEquals("ucid-ACCT-MEMBER-1", late?.getCurrent()?.playerId)

        call { user().logoutUser() }
        // After logout, the most recent event recorded must be ACCESS_LOST.
        assertTrue(GameHost.idleUntil { events.lastOrNull() == PlayerAccessEventType.ACCESS_LOST })
    }

    @Test
    fun afterSigningInOnTheScreensASecondRequestAnswersAtOnceWithThePlayer() {
        val games = GameHost.startSdk()
        GameHost.server.accounts().grantAccess()
        var first: NetflixResult<PlayerAccessInfo>? = null
        // Screens.nextStartedActivity runs the request and returns the intent it started, so the
        // real sign-in screen is built from that intent.
        val signIn = Robolectric.buildActivity(SdkAuthActivity::class.java, Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { first = it } }).setup()
        val auth = signIn.get()
        // Login is driven through the screen's view model rather than by typing into fields.
        ViewModelProvider(auth, SdkAuthViewModelFactory(auth))[SdkAuthViewModel::class.java].onLoginWithId("member@example.com", "correct-horse", null, null)
        // The lambda is evaluated again on each poll, because the profile gate fragment and its
        // views exist only after login completes; it returns the profile view whose name matches.
        val gate = { auth.supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)?.view?.allViews?.filterIsInstance<ProfileView>()?.firstOrNull { it.profileName.text == "Alex" } }
        assertTrue(GameHost.idleUntil { gate() != null })
        gate()!!.performClick()
        assertTrue(GameHost.idleUntil { auth.isFinishing })
        // Ending the sign-in activity's lifecycle lets the first request's pending callback
        // receive its answer.
        signIn.pause().stop().destroy()
        assertTrue(GameHost.idleUntil { first != null })
        // Waiting for the stored result to be OK means the second request can answer from it
        // without opening any screen.
        assertTrue(accessStored(games))

        val second = result { games.getAccessApi().requestPlayerAccess(it) }

        assertEquals(PlayerAccessInfo("ucid-ACCT-MEMBER-1", MembershipStatus.MEMBER), second.data)
        assertEquals(first!!.data, second.data)
        // A null here shows that the second request started no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theConfigsDiscoveryHomeOrProfileGateOpensBeforePlayAndLeavingItAnswersWithThePlayer() {
        // Each pair holds a post-login navigation value and the text to tap to leave that screen:
        // the Play label on the discovery home, or the profile name on the gate.
        for ((navigation, leave) in listOf("DISCOVERY_HOME" to app.getString(R.string.g2g_discovery_play), "PROFILE_GATE" to "Alex")) {
            // Resetting inside the loop gives each navigation value its own SDK and server config.
            GameHost.freshAppStart()
            GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig").addProperty("ngpPostLoginNavigation", navigation)
            val games = GameHost.startSdk()
            signInAs("ACCT-MEMBER-1")
            GameHost.server.accounts().grantAccess()
            checkAccess(games)
            var answered: NetflixResult<PlayerAccessInfo>? = null

            val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { answered = it } }
            assertEquals(navigation, MenuActivity::class.java.name, started.component?.className)
            val screen = Robolectric.buildActivity(MenuActivity::class.java, started).setup()
            // the game's Play on the home, a tap on the profile on the gate (once it is drawn)
            assertTrue(navigation, GameHost.idleUntil { runCatching { Screens.click(screen.get().window.decorView, leave) }.isSuccess })
            assertTrue(GameHost.idleUntil { screen.get().isFinishing })
            screen.pause().stop().destroy()

            assertTrue(navigation, GameHost.idleUntil { answered != null })
            // The message includes the navigation value and any error, so a failure shows which
            // case broke and why.
            assertEquals("$navigation ${answered!!.error}", PlayerAccessInfo("ucid-ACCT-MEMBER-1", MembershipStatus.MEMBER), answered!!.data)
        }
    }

    @Test
    fun afterSignOutARequestOpensTheSignInAndTheMenuButtonLeavesTheGame() {
        val games = GameHost.startSdk()
        val game = gameActivity()
        GameHost.server.accounts().grantAccess()
        signInAs("ACCT-MEMBER-1")
        assertTrue(accessStored(games))
        games.getAccessApi().showNetflixAccessButton(game, Location.BottomLeft)
        assertTrue(GameHost.idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true })
        // orEmpty maps a missing preference to "", so the lambda always returns a string to
        // compare.
        val playToken = { PreferenceUtils.getStringPref(app, "pref_ngp_offlinetoken", "").orEmpty() }
        assertTrue(playToken().isNotEmpty())

        call { user().logoutUser() }
        assertEquals("", playToken()) // the next player's check sends none
        games.getAccessApi().requestPlayerAccess { }

        assertTrue(startedActivity(SdkAuthActivity::class.java))
        // Signing out also hides the access button's popup.
        assertTrue(GameHost.idleUntil { shadowOf(app).latestPopupWindow?.isShowing == false })
    }

    @Test
    fun rightAfterASignInADeepLinkIsCreated() {
        val games = GameHost.startSdk()
        gameActivity()
        GameHost.server.accounts().grantAccess()
        signInAs("ACCT-MEMBER-1")

        // DeepLinkConfig carries the game's payload as bytes; the link is created right after
        // sign-in, with no access check in between.
        val link = result { done -> games.getDeepLinksApi().createDeepLink(DeepLinkConfig("level-7".toByteArray())) { done(it) } }

        assertNotNull(link.data)
    }

    @Test
    fun accessIsCheckedAgainWhenTheGameComesToTheForeground() {
        val games = GameHost.startSdk()
        // Casting to StateFlow lets the test read the latest stored check result synchronously
        // through value.
        val checks = (games.getAccessApi() as AccessApiImpl).metricsApi.observeCheckAccessResult() as StateFlow<CheckAccessResult>
        // With nobody signed in, the startup check settles on SHOW_LOGIN_SCREEN; check() makes
        // sure this happens before sign-in changes the state.
        check(GameHost.idleUntil { checks.value.state == AccessState.SHOW_LOGIN_SCREEN })
        signInAs("ACCT-MEMBER-1")
        GameHost.server.accounts().grantAccess()

        // No explicit check is made here: an activity coming to the foreground must start the new
        // check on its own.
        gameActivity()

        assertTrue(GameHost.idleUntil { checks.value.state == AccessState.PLAYER_ACCESS_OK })
    }

    @Test
    fun aWarningASuspensionAndABanOnTheStandInEachOpenTheModerationScreen() {
        val games = GameHost.startSdk()
        signInAs("ACCT-MEMBER-1")
        GameHost.server.accounts().grantAccess()
        val until = "2027-01-31T12:00:00Z"
        // The expected text is formatted with the default DateFormat, so it matches the date the
        // screen renders whatever the test locale is.
        val shownDate = DateFormat.getDateInstance().format(Date.from(Instant.parse(until)))
        // Each triple holds a moderation action, its detail (null for a ban) and text the
        // moderation screen must show.
        for ((action, detail, shown) in listOf(
            Triple("PROFILE_WARNED", "Mind your language in chat", "Mind your language in chat"),
            Triple("PROFILE_SUSPENDED", until, app.getString(R.string.moderation_suspension_until, shownDate)),
            Triple("PROFILE_BANNED", null, app.getString(R.string.moderation_ban_message)),
        )) {
            // Each round replaces the previous action on the same profile, and checkAccess
            // refreshes the stored result before the request reads it.
            GameHost.server.accounts().moderate("ACCT-MEMBER-1", action, detail)
            checkAccess(games)
            val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
            val screen = Robolectric.buildActivity(SdkModerationActivity::class.java, started).setup()
            assertTrue(action, GameHost.idleUntil { shown in Screens.texts(screen.get().window.decorView) })
            // The screen is finished and destroyed, so the next round's request starts a new
            // moderation screen.
            screen.get().finish()
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun anAcknowledgedWarningClosesTheModerationScreenAndTheNextRequestLetsThePlayerIn() {
        val games = grantedPlayerUnder("PROFILE_WARNED", "Mind your language in chat")
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        val started = Screens.nextStartedActivity { games.getAccessApi().requestPlayerAccess { } }
        val screen = Robolectric.buildActivity(SdkModerationActivity::class.java, started).setup()
        check(GameHost.idleUntil { "Mind your language in chat" in Screens.texts(screen.get().window.decorView) })

        // The acknowledge button is found by its string resource text.
        Screens.click(screen.get().window.decorView, app.getString(R.string.moderation_warning_acknowledge))

        assertTrue(GameHost.idleUntil { screen.get().isFinishing })
        assertTrue(accessStored(games)) // the check that the acknowledgement started (in the screen's scope) has stored its result
        screen.pause().stop().destroy()
        game.pause().resume() // the game in front again: the next request needs no wait for an activity
        val access = result { games.getAccessApi().requestPlayerAccess(it) }
        assertEquals(PlayerAccessInfo("ucid-ACCT-MEMBER-1", MembershipStatus.MEMBER), access.data)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun onceTheSuspensionIsLiftedTheGamesReturnClosesTheModerationScreen() {
        val games = grantedPlayerUnder("PROFILE_SUSPENDED", "2027-01-31T12:00:00Z")
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        games.getAccessApi().requestPlayerAccess { }
        assertTrue(startedActivity(SdkModerationActivity::class.java))
        val screen = Robolectric.buildActivity(SdkModerationActivity::class.java, shadowOf(app).nextStartedActivity).setup()

        // Passing nulls clears the profile's moderation action on the server.
        GameHost.server.accounts().moderate("ACCT-MEMBER-1", null, null)
        // Stopping both activities and then restarting the moderation screen models the player
        // coming back; on resume the screen must notice the lifted suspension and finish.
        game.pause().stop()
        screen.pause().stop()
        screen.start().resume()

        assertTrue(GameHost.idleUntil { screen.get().isFinishing })
    }

    @Test
    fun offlineTheGrantedPermissionLetsThePlayerOnUntilItExpires() {
        val games = GameHost.startSdk()
        // offline, nobody signed in cannot play
        network(validated = false)
        // Offline with nobody signed in, the check fails with SDK_INIT_FAILED in its status.
        assertEquals(StatusCode.SDK_INIT_FAILED, checkAccess(games).status.statusCode)
        network(validated = true)
        signInAs("ACCT-MEMBER-1")
        // The online check after this grant stores the permission that the offline checks below
        // rely on; per the asserts, this grant still holds offline, while the one given 0 does
        // not.
        GameHost.server.accounts().grantAccess(3600)
        checkAccess(games)

        network(validated = false)
        val offline = checkAccess(games)
        assertEquals(AccessState.PLAYER_ACCESS_OK, offline.state)
        // offlineAccess shows that this OK came from the stored permission, not from the server.
        assertTrue(offline.offlineAccess)

        // a permission that has run out no longer lets the player on
        network(validated = true)
        // The grant is replaced and checked while online, so the stored permission is now the one
        // that has run out.
        GameHost.server.accounts().grantAccess(0)
        checkAccess(games)
        network(validated = false)
        val expired = checkAccess(games)
        assertEquals(AccessState.SHOW_ERROR, expired.state)
        assertEquals(StatusCode.OFFLINE_LOGIN_INVALID, expired.status.statusCode)
    }

    @Test
    fun thePlayerAuthorizationCodeIsVendedOnlyForASelectedProfile() {
        val games = GameHost.startSdk()
        // Before sign-in the call fails with error code -3.
        assertEquals(-3, result { games.getAccessApi().getPlayerAuthorizationCode(it) }.error?.code)

        signInAs("ACCT-MEMBER-1")
        val code = result { games.getAccessApi().getPlayerAuthorizationCode(it) }

        assertNull(code.error)
        // Only the prefix, which carries the profile GUID, is fixed; the rest of the code varies.
        assertTrue(code.data!!.startsWith("code-ACCT-MEMBER-1-"))
    }

    @Test
    fun transferInfoNeedsAReadyProfileAndAFormerGuest() {
        val games = GameHost.startSdk()
        assertEquals(-3, result { games.getAccessApi().getPlayerTransferInfo(it) }.error?.code)

        signInAs("ACCT-MEMBER-1")

        // Once signed in, the ready-profile requirement is met but no guest was claimed, so the
        // call fails with a different code.
        assertEquals(-5101, result { games.getAccessApi().getPlayerTransferInfo(it) }.error?.code)
    }

    @Test
    fun aMemberWhoClaimsAGuestsProgressGetsTheTransferInfo() {
        val games = GameHost.startSdk()
        val transfers = mutableListOf<PlayerTransferInfo>()
        games.getAccessApi().registerEventHandler(object : EventHandler {
            override fun onPlayerAccessChanged(event: PlayerAccessEvent) {}
            override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) { transfers += playerTransferInfo }
            override fun onNetflixUiShown() {}
            override fun onNetflixUiHidden() {}
        })
        // The order matters: create a guest, keep its player id, log out, then sign in as the
        // member, so that claimGuestAccount has both the guest id and a signed-in member.
        createGuest()
        val guestPlayerId = user().currentPlayerId!!
        call { user().logoutUser() }
        signInAs("ACCT-MEMBER-1")

        assertNull(call { user().claimGuestAccount(guestPlayerId, true) }.error)

        // The transfer info pairs the member's id with the former guest's id and the flag passed
        // to the claim.
        val expected = PlayerTransferInfo("ucid-ACCT-MEMBER-1", guestPlayerId, true)
        assertEquals(expected, result { games.getAccessApi().getPlayerTransferInfo(it) }.data)
        // The registered handler must also receive this same transfer info.
        assertTrue(GameHost.idleUntil { transfers.lastOrNull() == expected })
    }

    /**
     * Only success sets the flag; a failing signup step does nothing, so the check below then
     * fails the test.
     */
    private fun createGuest() {
        var created = false
        user().signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
            override fun onSignupStepSuccess(flowState: com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState?) { created = true }
            override fun onSignupStepFail(status: com.netflix.mediaclient.android.app.Status, flowState: com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState?) {}
        })
        check(GameHost.idleUntil { created })
    }

    @Test
    fun aGuestIsOfferedTheUpgradeToMembership() {
        val games = GameHost.startSdk()
        createGuest()

        // For a guest, the upgrade offer opens the sign-in activity.
        games.getAccessApi().presentUpgradeMembership()

        assertTrue(startedActivity(SdkAuthActivity::class.java))
    }

    @Test
    fun theAccessButtonShowsOverTheGameOnlyForASignedInPlayer() {
        val games = GameHost.startSdk()
        val game = gameActivity()
        games.getAccessApi().showNetflixAccessButton(game)
        // The looper is idled directly because this step expects nothing to appear, which
        // idleUntil cannot wait for.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).latestPopupWindow)

        signInAs("ACCT-MEMBER-1")
        games.getAccessApi().showNetflixAccessButton(game, Location.BottomLeft)
        assertTrue(GameHost.idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true })
        games.getAccessApi().hideNetflixAccessButton(game)
        assertTrue(GameHost.idleUntil { shadowOf(app).latestPopupWindow?.isShowing == false })
    }

    @Test
    fun theParentalGateOpensItsModalOnlyWhereTheGameConfiguresIt() {
        val games = GameHost.startSdk()
        // With the default config the modal call fails with error code -9.
        assertEquals(-9, result { games.getAccessApi().showParentalGateModal(it) }.error?.code)

        GameHost.freshAppStart()
        // The config is changed after the reset and before startSdk, so the new SDK instance
        // starts with the age gate bounds in its player gate config.
        GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig").getAsJsonObject("ngpPlayerGateConfig")
            .add("playerAgeGate", com.google.gson.JsonParser.parseString("""{"minimumAllowedAgeYears": 18, "maximumAllowedAgeYears": 125}"""))
        GameHost.startSdk().getAccessApi().showParentalGateModal { }
        assertTrue(startedActivity(PlayerGateDialogActivity::class.java))
    }
}
