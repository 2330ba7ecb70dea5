/*
 * Exercises the ProfilesApi, the identity repository, the menu's auto-login token, and per-profile
 * data in the social, achievement, stats and blob APIs under Robolectric. Each test signs in with
 * fixed credentials and selects a profile, some of which need a PIN. call{} and result{} turn
 * callback APIs into returned values, and GameHost.idleUntil waits for events. The last test shows
 * that data written while one profile is selected belongs to that profile alone, and that
 * selectProfile changes what each API returns.
 */
package com.netflix.games.player.profiles

import com.netflix.games.internal.GameHost
import com.netflix.games.internal.GameHost.await as result
import com.netflix.games.internal.GameHost.call
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.identity.IdentityRepositoryImpl
import com.netflix.mediaclient.ui.menu.MenuCL
import com.netflix.mediaclient.ui.menu.MenuSettingsRepository
import com.netflix.nfgsdk.internal.autologin.Status as AutoLoginStatus
import com.netflix.nfgsdk.internal.playeridentity.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile jobs of the game's ProfilesApi and the player's handle, against the stand-in's
 * accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class ProfilesJobsTest {
    @Before
    fun freshAppStart() {
        GameHost.freshAppStart()
    }

    private fun user(): UserAgent = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(UserAgent::class.java)!!

    /**
     * The PIN defaults to null for profiles that have none; PROF-MEMBER-2 is always selected with
     * its PIN here.
     */
    private fun signInAs(profileGuid: String, pin: String? = null) {
        val user = user()
        check(call { user.loginUser(LoginParams.NativeLoginParams("member@example.com", "correct-horse")) }.status.isSucceeded())
        check(call { user.selectProfile(profileGuid, pin) }.status.isSucceeded())
    }

    @Test
    fun theCurrentProfileIsThePlayersOnceSelectedAndProfileEventsTellOfIt() {
        val profiles = GameHost.startSdk().getProfilesApi()
        // Before sign-in there is no current profile, and the synchronous call fails with code -3.
        assertEquals(-3, profiles.getCurrentProfile().error?.code)
        val updated = mutableListOf<Profile>()
        // The handler is registered before sign-in, so it receives the update that selecting the
        // profile produces.
        profiles.registerEventHandler { updated += it }

        signInAs("PROF-MEMBER-2", "2468")

        val current = profiles.getCurrentProfile().data!!
        assertEquals("ucid-PROF-MEMBER-2", current.profileId)
        assertEquals("Sam", current.profileName)
        assertEquals("PROF-MEMBER-2", current.profileGuid)
        // Exactly one update is expected, carrying the selected profile's player id.
        assertTrue(GameHost.idleUntil { updated.map { it.playerId } == listOf("ucid-PROF-MEMBER-2") })
    }

    @Test
    fun profilesByIdAnswerEachPlayerOrWhyNot() {
        val profiles = GameHost.startSdk().getProfilesApi()
        signInAs("ACCT-MEMBER-1")
        // Only this profile gets a handle, so the lookup below expects the other known profile to
        // fail.
        call { IdentityRepositoryImpl().setHandle("Alex_1") }

        val found = result<Map<String, ProfileResult>> {
            // The ids cover a profile with a handle, one without, an unknown id and a blank
            // string.
            profiles.getProfiles(listOf("ucid-ACCT-MEMBER-1", "ucid-PROF-MEMBER-3", "ucid-NOBODY", " "), it)
        }.data!!

        assertEquals(Profile("ucid-ACCT-MEMBER-1", "Alex_1"), found["ucid-ACCT-MEMBER-1"]!!.profile)
        assertEquals(-2003, found["ucid-PROF-MEMBER-3"]!!.error?.code) // no handle yet
        assertEquals(-2002, found["ucid-NOBODY"]!!.error?.code)
        // Only three entries come back, so the blank id gets no entry in the map.
        assertEquals(3, found.size)
    }

    @Test
    fun thePreferredLanguageIsSetCheckedAndReset() {
        val profiles = GameHost.startSdk().getProfilesApi()
        signInAs("ACCT-MEMBER-1")

        // Setting returns the language that was set, an invalid tag fails with -2004, and
        // resetting returns "en".
        assertEquals("fr", result { profiles.setPreferredLanguage("fr", it) }.data)
        assertEquals(-2004, result { profiles.setPreferredLanguage("not a language", it) }.error?.code)
        assertEquals("en", result { profiles.resetPreferredLanguage(it) }.data)
    }

    @Test
    fun theMenuGetsAnAutoLoginTokenForTheSelectedProfile() {
        GameHost.startSdk()
        signInAs("ACCT-MEMBER-1")

        // The token is made for the selected profile: its prefix carries the profile GUID and the
        // rest varies.
        val token = call { MenuSettingsRepository(MenuCL(null)).createAutoLoginToken() }

        assertEquals(AutoLoginStatus.Ok, token.status)
        assertTrue(token.token!!.startsWith("alt-ACCT-MEMBER-1-"))
    }

    @Test
    fun aHandleIsSuggestedCheckedAndSet() {
        GameHost.startSdk()
        signInAs("ACCT-MEMBER-1")
        val identity = IdentityRepositoryImpl()

        val suggested = call { identity.fetchSuggestedHandle() }
        // The suggestion starts with the profile's name; the whole result is printed if the check
        // fails.
        assertTrue(suggested.toString(), suggested.handle!!.startsWith("Alex"))
        assertEquals(Status.Ok, call { identity.checkHandleAvailability(suggested.handle!!) }.status)
        // A handle with spaces is rejected with ValidationError, and the valid set that follows
        // still succeeds.
        assertEquals(Status.ValidationError, call { identity.setHandle("no spaces allowed") }.status)
        assertEquals(Status.Ok, call { identity.setHandle(suggested.handle!!) }.status)

        assertEquals(suggested.handle, user().currentProfile?.fullHandle)
        // The handle is looked up again through the social collector, which must resolve it to
        // this player.
        val social = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameFeaturesAgent::class.java)!!.getCompositeCollector()
        assertEquals("ucid-ACCT-MEMBER-1", call { social.getPlayerByHandle(suggested.handle!!) }.data!!.id)
        // Once set, the same handle is reported as unavailable.
        assertEquals(Status.UnavailableError, call { identity.checkHandleAvailability(suggested.handle!!) }.status)
    }

    @Test
    fun theSecondProfilesCallsActOnItsDataAndTheOwnersStaysAsItWas() {
        val games = GameHost.startSdk()
        val server = GameHost.server
        server.accounts().grantAccess()
        // The new player is made a friend of both profiles on the account, so removing it from one
        // can be checked against the other.
        val friend = server.social().addPlayer("river")
        server.social().befriend("ucid-ACCT-MEMBER-1", friend)
        server.social().befriend("ucid-PROF-MEMBER-2", friend)
        signInAs("PROF-MEMBER-2", "2468")

        // Every write below is made while the second profile is selected, and the server
        // assertions confirm it is stored under that profile's GUID.
        assertEquals(friend, result<String> { games.getSocialApi().removeFriend(friend, it) }.data)
        assertNotNull(result<Achievement> { games.getAchievementApi().unlockAchievement("first_steps", it) }.data)
        assertNotNull(result<SubmitStatRecordResult> { games.getStatsApi().submitStatRecordNow(StatRecord("games_played", 3), it) }.data)
        assertNotNull(result<WritePlayerBlobResult> { games.getBlobStoreApi().writePlayerBlob("slot", Base64BlobContainer(null, "U2Ft"), it) }.data)
        assertEquals(3, result<AggregatedStat> { games.getStatsApi().getAggregatedStat("games_played", it) }.data?.value)
        assertEquals("U2Ft", server.cloudSave().data("PROF-MEMBER-2", "slot"))
        assertTrue(server.achievements().isUnlocked("PROF-MEMBER-2", "first_steps"))

        // Switches to the account owner's profile, which needs no PIN.
        check(call { user().selectProfile("ACCT-MEMBER-1", null) }.status.isSucceeded())

        // The owner still has the friend that the second profile removed.
        assertEquals(listOf(friend), result<List<Profile>> { games.getSocialApi().getFriends(it) }.data!!.map { it.playerId })
        // The achievement, stat and blob written by the second profile do not show up for the
        // owner.
        assertTrue(result<List<Achievement>> { games.getAchievementApi().getAchievements(it) }.data!!.all { it.isLocked })
        assertNotNull(result<AggregatedStat> { games.getStatsApi().getAggregatedStat("games_played", it) }.error)
        assertNotNull(result<ReadPlayerBlobResult> { games.getBlobStoreApi().readPlayerBlob("slot", it) }.error)
    }
}
