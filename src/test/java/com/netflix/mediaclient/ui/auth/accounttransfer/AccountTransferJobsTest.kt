/*
 * Robolectric tests that take a guest through signing in to a member's profile and on to the
 * transfer screen, then check the fake server's account records and the user agent's state.
 * guestSignsInToTheMembersProfile does the shared setup in a fixed order: it sets the config,
 * starts the SDK, creates the guest, then signs out or unlocks an achievement, signs in, picks
 * "Alex" and builds the transfer activity. It leaves the sign-in activity and the intent that
 * opened the transfer in the auth and started fields. Tests that check the hand-back later feed
 * the transfer's result code to auth with that intent. Each test starts from
 * GameHost.freshAppStart, and choices go to the screen through its view model with an idle after
 * each one.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer

import android.app.Activity
import android.content.Intent
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.netflix.games.internal.GameHost
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.internal.GameHost.call
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.TransferStatus
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.Screens
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment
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
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * The account transfer: a guest signs out (or upgrades from the game's prompt), signs in to a member's account and picks the profile;
 * the sign-in screen then opens the transfer, where the guest's or the profile's progress is kept.
 * Past the screen's first drawing, its choices are sent and its state read through its view model:
 * once an earlier test class has paused Robolectric's frames, Compose draws no later state in this JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class AccountTransferJobsTest {

    /**
     * Runs before every test, so the config change and guest account made in the helper start
     * again from a fresh app each time.
     */
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    /**
     * Looks the agent up again on each call; the !! fails with a NullPointerException if the
     * platform or the agent is absent.
     */
    private fun user(): UserAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!

    /**
     * Set only by the helper; tests read it afterwards to pass the transfer's result back with
     * receiveResult.
     */
    private lateinit var auth: SdkAuthActivity
    /**
     * The intent that opened the transfer screen; receiveResult is given it so the result is
     * matched to that request.
     */
    private lateinit var started: Intent

    /** The guest's player id, once the transfer screen is open. */
    private fun guestSignsInToTheMembersProfile(transferExperience: String, upgrade: Boolean = false): Pair<String, AccountTransferActivity> {
        // Set before startSdk, so the started SDK has this experience in its config; the tests use
        // "UNMERGEABLE" or "MERGEABLE".
        GameHost.server.sdkConfig().config().getAsJsonObject("ngpSdkConfig").addProperty("guestTransferExperience", transferExperience)
        val games = GameHost.startSdk()
        // check throws IllegalStateException when creating the guest does not succeed, so a broken
        // setup fails here rather than in a later assertion.
        check(call { SdkAuthRepository().signupCreateGuestAccount() }.status.isSucceeded())
        // Read while the guest is still the current player, before the logout below.
        val guestPlayerId = user().currentPlayerId!!
        // The upgrading guest stays signed in and unlocks an achievement, and check requires the
        // callback's data to be non-null; any other guest signs out instead.
        if (upgrade) check(GameHost.await<Achievement> { done -> games.getAchievementApi().unlockAchievement("first_steps") { done(it) } }.data != null)
        else call { user().logoutUser() }

        // Both branches give a () -> Unit: a bound reference to presentUpgradeMembership, or a
        // lambda that requests access with an empty callback. Screens.nextStartedActivity takes it
        // and yields the Intent for the sign-in activity.
        val ask = if (upgrade) games.getAccessApi()::presentUpgradeMembership else { { games.getAccessApi().requestPlayerAccess { } } }
        // setup() takes the activity through create, start and resume.
        auth = Robolectric.buildActivity(SdkAuthActivity::class.java, Screens.nextStartedActivity(ask)).setup().get()
        // Signs in by calling the view model directly, with no typing on the screen; the provider
        // is scoped to auth's ViewModelStore.
        ViewModelProvider(auth, SdkAuthViewModelFactory(auth))[SdkAuthViewModel::class.java]
            .onLoginWithId("member@example.com", "correct-horse", null, null)
        // Kept as a lambda so each call reads the gate's views again; it gives an empty list while
        // the fragment or its view is absent.
        val gate = { auth.supportFragmentManager.findFragmentByTag(ProfilesGateFragment.TAG)?.view?.allViews.orEmpty().filterIsInstance<ProfileView>().toList() }
        // assertTrue fails the test if idleUntil gives false, which means no profile was ever
        // shown.
        assertTrue(GameHost.idleUntil { gate().isNotEmpty() })
        // first throws NoSuchElementException if no profile's name reads "Alex".
        gate().first { it.profileName.text == "Alex" }.performClick()

        var next: Intent? = null
        // nextStartedActivity takes the next queued intent, so the loop stops at the first
        // activity started after the click.
        assertTrue(GameHost.idleUntil { next = shadowOf(auth).nextStartedActivity; next != null })
        started = next!!
        assertEquals(AccountTransferActivity::class.java.name, started.component?.className)
        // shown once its data is in: the screen's first drawing needs no frame (see above)
        val screen = Robolectric.buildActivity(AccountTransferActivity::class.java, started).create()
        assertTrue(GameHost.idleUntil { screen.get().model.transferInfoData.value != null })
        // The remaining lifecycle steps run only after the wait above, so they happen once the
        // transfer data is present.
        return guestPlayerId to screen.start().postCreate(null).resume().visible().get()
    }

    /**
     * A server account matches when "ucid-" plus its ownerGuid equals the player id; first throws
     * if none matches.
     */
    private fun guestAccount(guestPlayerId: String): JsonObject =
        GameHost.server.accounts().accounts().first { "ucid-" + it.get("ownerGuid").asString == guestPlayerId }

    /**
     * Resolves from the activity's own ViewModelStore, so each call gives back the instance the
     * screen uses.
     */
    private val AccountTransferActivity.model get() = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[AccountTransferViewModel::class.java]

    /**
     * Events are handled in the order given, each followed by GameHost.idleUntil with an
     * always-true condition before the next is sent.
     */
    private fun AccountTransferActivity.send(vararg events: UiEvent) = events.forEach { model.uiEventHandler.onUiEvent(it); GameHost.idleUntil { true } }

    @Test
    fun aGuestWhoSignsInKeepsTheGuestsProgressAndTheClaimReachesTheServer() {
        val (guestPlayerId, transfer) = guestSignsInToTheMembersProfile("UNMERGEABLE")
        // With "UNMERGEABLE" the screen offers both choices, named for the guest and for the
        // profile.
        val shown = Screens.texts(transfer.window.decorView)
        assertTrue("Keep Guest's progress" in shown && "Keep Alex's progress" in shown)

        Screens.click(transfer.window.decorView, "keep_guest_progress_button")
        transfer.send(AccountTransferUiEvent.OnTransferConfirmed)
        // Either the confirmation reached success or the screen had already finished on its own.
        assertTrue(GameHost.idleUntil { transfer.model.confirmationDialogState.value?.isSuccess == true || transfer.isFinishing })
        // the screen ends the confirmation once it has drawn its success; where no frame is drawn, the test does
        if (!transfer.isFinishing) transfer.send(AccountTransferUiEvent.OnConfirmAnimationFinish)

        assertTrue(GameHost.idleUntil { transfer.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).resultCode)
        // The server's record of the guest shows the claim, made by the member's account.
        assertEquals("CLAIMED", guestAccount(guestPlayerId).get("membershipStatus").asString)
        assertEquals("ACCT-MEMBER-1", guestAccount(guestPlayerId).get("claimedBy").asString)
        assertTrue(user().guestAccountData!!.userChoseGuestProgress)
        assertFalse(TransferStatus.isTransferRequired)
        // Hands the transfer's OK result back to the sign-in activity, which must then finish.
        shadowOf(auth).receiveResult(started, shadowOf(transfer).resultCode, null)
        assertTrue(auth.isFinishing)
    }

    @Test
    fun aGuestWhoUpgradesFromTheGamesPromptSeesTheTransferAndTheClaimReachesTheServer() {
        val (guestPlayerId, transfer) = guestSignsInToTheMembersProfile("UNMERGEABLE", upgrade = true)
        // On the upgrade path the choice and the confirmation go in as events, with no taps.
        transfer.send(AccountTransferUiEvent.OnUsingGuestProgress, AccountTransferUiEvent.OnTransferConfirmed)

        assertTrue(GameHost.idleUntil { transfer.model.confirmationDialogState.value?.isSuccess == true || transfer.isFinishing })
        assertEquals("CLAIMED", guestAccount(guestPlayerId).get("membershipStatus").asString)
        assertEquals("ACCT-MEMBER-1", guestAccount(guestPlayerId).get("claimedBy").asString)
        assertTrue(user().guestAccountData!!.userChoseGuestProgress)
    }

    @Test
    fun aMergeableTransferAddsTheGuestsProgressToTheProfile() {
        val (guestPlayerId, transfer) = guestSignsInToTheMembersProfile("MERGEABLE")
        // With "MERGEABLE" the screen offers to add the guest's progress to the profile instead of
        // a choice.
        assertTrue("Guest's progress will be added to Alex." in Screens.texts(transfer.window.decorView))

        Screens.click(transfer.window.decorView, "merge_button")
        assertTrue(GameHost.idleUntil { transfer.model.mergeState.value.isMerged })
        // Sent only while the screen is still open, as with the confirmation animation above.
        if (!transfer.isFinishing) transfer.send(AccountTransferUiEvent.OnMergeAnimationFinish)

        assertTrue(GameHost.idleUntil { transfer.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).resultCode)
        assertEquals("CLAIMED", guestAccount(guestPlayerId).get("membershipStatus").asString)
        assertTrue(user().guestAccountData!!.userChoseGuestProgress)
        assertFalse(TransferStatus.isTransferRequired)
    }

    @Test
    fun goingBackFromTheConfirmationLetsThePlayerKeepTheProfilesProgressInstead() {
        val (guestPlayerId, transfer) = guestSignsInToTheMembersProfile("UNMERGEABLE")
        transfer.send(AccountTransferUiEvent.OnUsingGuestProgress)
        // Choosing the guest's progress opens a confirmation that records that choice.
        assertTrue(transfer.model.confirmationDialogState.value!!.userChoseKeepGuest)
        transfer.send(AccountTransferUiEvent.OnConfirmationBackClicked)
        // Going back clears the confirmation, so another choice can be made.
        assertEquals(null, transfer.model.confirmationDialogState.value)

        // This time the profile's progress is chosen and confirmed.
        transfer.send(AccountTransferUiEvent.OnUsingProfileProgress, AccountTransferUiEvent.OnTransferConfirmed)
        assertTrue(GameHost.idleUntil { transfer.model.confirmationDialogState.value?.isSuccess == true || transfer.isFinishing })

        assertEquals("CLAIMED", guestAccount(guestPlayerId).get("membershipStatus").asString)
        // The claim still reaches the server, but the stored choice is now the profile's progress.
        assertFalse(user().guestAccountData!!.userChoseGuestProgress)
        assertFalse(TransferStatus.isTransferRequired)
    }

    @Test
    fun aRefusedClaimIsShownAndThePlayerWhoLeavesStillHasTheTransferPending() {
        val (guestPlayerId, transfer) = guestSignsInToTheMembersProfile("UNMERGEABLE")
        // the guest became a member elsewhere meanwhile: the server refuses the claim
        guestAccount(guestPlayerId).addProperty("membershipStatus", "CURRENT_MEMBER")
        // Sent after the server record was changed, so the claim is refused.
        transfer.send(AccountTransferUiEvent.OnUsingGuestProgress, AccountTransferUiEvent.OnTransferConfirmed)

        assertTrue(GameHost.idleUntil { transfer.model.showErrorState.value.showError })
        // The error code the view model exposes for this refused claim.
        assertEquals(-5101, transfer.model.showErrorState.value.errorCode)
        // closing the error goes back to the choice
        transfer.send(BaseUiEvent.CloseErrorDialog(transfer.model.showErrorState.value.uiEventOnClose))
        assertEquals(null, transfer.model.confirmationDialogState.value)

        // Leaving by the back button, after the error, without another choice.
        transfer.onBackPressedDispatcher.onBackPressed()

        assertTrue(GameHost.idleUntil { transfer.isFinishing })
        // A cancelled result and a transfer that is still required; the sign-in activity finishes
        // on receiving it all the same.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(transfer).resultCode)
        assertTrue(TransferStatus.isTransferRequired)
        shadowOf(auth).receiveResult(started, shadowOf(transfer).resultCode, null)
        assertTrue(auth.isFinishing)
    }
}
