/*
 * Runs social operations end to end against GameHost's server. It covers the game-facing SocialApi
 * (friends, blocks, remove friend, presence, event handler) and the platform's SocialUiAgentImpl
 * (requests, blocking, reports, suggestions, lookups, game presence). Each test checks both the
 * NetflixResult returned and the state the server recorded. Every test starts from a fresh app,
 * starts the SDK and signs in through SocialHost, which sends headless broadcasts and waits for
 * the platform to report a player. SocialApi answers through callbacks, which SocialHost.await
 * turns into a result; agent calls are run through GameHost.call.
 */
package com.netflix.games.social

import android.content.Intent
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.internal.GameHost
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The social jobs from the game's SocialApi and the platform's social agent, against the stand-in's
 * social graph (each test makes its own players).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SocialJobsTest {
    private val app = GameHost.app
    /**
     * A getter rather than a stored value, so each use reads GameHost.server.social() at that
     * moment, after freshAppStart has set up the current server.
     */
    private val server get() = GameHost.server.social()
    /**
     * Set in signedInGame before each test body runs.
     */
    private lateinit var social: SocialApi
    /**
     * The signed-in player's id as returned by SocialHost.signIn; the server's relationship checks
     * take it as the first party.
     */
    private lateinit var me: String

    @Before
    fun signedInGame() {
        GameHost.freshAppStart()
        social = GameHost.startSdk().getSocialApi()
        me = SocialHost.signIn()
    }

    /**
     * Looked up on every access, so it reads the platform that exists after sign-in. Either !!
     * fails the test if the platform or its GameFeaturesAgent is missing.
     */
    private val agent: SocialUiAgentImpl
        get() = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameFeaturesAgent::class.java)!!.getCompositeCollector()

    @Test
    fun friendsAreTheStandInsFriendships() {
        val friend = server.addPlayer("river")
        server.befriend(me, friend)

        // The callback SocialApi hands its answer to is the it that await passes in.
        val friends = SocialHost.await<List<Profile>> { social.getFriends(it) }

        assertNull(friends.error)
        // Only membership is checked, so other friends in the list do not fail the test.
        assertTrue(friends.data!!.any { it.playerId == friend })
    }

    @Test
    fun blockedPlayersFollowBlockAndUnblock() {
        val rival = server.addPlayer("rival")

        // Each agent change is checked twice: on the server's record and through the game's
        // getBlocks. This shows the platform's change is visible to the game API.
        assertNull(GameHost.call { agent.blockPlayer(rival) }.error)
        assertTrue(server.isBlocked(me, rival))
        assertTrue(SocialHost.await<List<Profile>> { social.getBlocks(it) }.data!!.any { it.playerId == rival })

        assertNull(GameHost.call { agent.unblockPlayer(rival) }.error)
        assertFalse(server.isBlocked(me, rival))
        assertFalse(SocialHost.await<List<Profile>> { social.getBlocks(it) }.data!!.any { it.playerId == rival })
    }

    @Test
    fun removeFriendEndsTheFriendshipAndRemapsNotFound() {
        val friend = server.addPlayer("former")
        server.befriend(me, friend)

        // On success the data is the removed player's id. The second call below finds the
        // friendship already gone.
        assertEquals(friend, SocialHost.await<String> { social.removeFriend(friend, it) }.data)
        assertFalse(server.areFriends(me, friend))
        // the backend's "no such friendship" (-6103) reaches the game as -8003
        assertEquals(-8003, SocialHost.await<String> { social.removeFriend(friend, it) }.error!!.code)
    }

    @Test
    fun presenceOfFriendsAndUnknownPlayers() {
        val friend = server.addPlayer("online")
        server.befriend(me, friend)
        server.setOnline(friend, true)

        // One known friend and an id the server never created. The map gives each id its own
        // result, carrying either data or an error.
        val presence = SocialHost.await<Map<String, PresenceInfoResult>> { social.getPresenceInfo(listOf(friend, "nobody"), it) }.data!!

        assertEquals(PresenceStatus.ONLINE, presence[friend]!!.data!!.status)
        // The unknown id gets an error entry while the call as a whole still returns data (data!!
        // above).
        assertTrue(presence["nobody"]!!.error != null)
    }

    @Test
    fun sentFriendRequestIsCancelled() {
        val player = server.addPlayer("asked")

        assertNull(GameHost.call { agent.sendFriendRequest(player) }.error)
        assertTrue(server.hasRequest(me, player))
        // single fails unless exactly one outgoing request names this player.
        assertEquals(player, GameHost.call { agent.getOutgoingRequests() }.data!!.single { it.id == player }.id)

        assertNull(GameHost.call { agent.cancelFriendRequest(player) }.error)
        assertFalse(server.hasRequest(me, player))
    }

    @Test
    fun receivedFriendRequestsAreAcceptedOrDeclined() {
        val accepted = server.addPlayer("welcome")
        val declined = server.addPlayer("unwanted")
        // Both requests are created on the server, in the other players' names, before the agent
        // is asked.
        server.sendRequest(accepted, me)
        server.sendRequest(declined, me)
        // Compared as a set, so the order of the incoming list does not matter.
        assertEquals(setOf(accepted, declined), GameHost.call { agent.getIncomingRequests() }.data!!.map { it.id }.toSet())

        assertNull(GameHost.call { agent.acceptFriendRequest(accepted) }.error)
        assertNull(GameHost.call { agent.declineFriendRequest(declined) }.error)

        assertTrue(server.areFriends(me, accepted))
        // A decline leaves neither a friendship nor the declined player's pending request.
        assertFalse(server.areFriends(me, declined) || server.hasRequest(declined, me))
    }

    @Test
    fun reportReachesModerationWithItsReasons() {
        val player = server.addPlayer("rude")

        // The report is read back from the server's record of reports; last() is the one this call
        // just sent.
        assertNull(GameHost.call { agent.reportPlayer(ReportPlayerData(player, "rude", true, false, "name")) }.error)

        val report = server.reports().last()
        assertEquals(player, report.get("playerUCID").asString)
        // The report must carry this flag as true on the server for the call to count as passed.
        assertTrue(report.get("isInappropriateGameHandle").asBoolean)
    }

    @Test
    fun suggestedFriendsAreTheAccountsOtherProfiles() {
        val suggested = GameHost.call { agent.getSuggestedFriends() }.data!!.map { it.id }

        // The list is the assertion message. "ucid-PROF-MEMBER-2" is the signed-in account's other
        // profile, and the player's own id must not be suggested.
        assertTrue(suggested.toString(), "ucid-PROF-MEMBER-2" in suggested)
        assertFalse(me in suggested)
    }

    @Test
    fun playerIsFoundByHandleAndById() {
        val player = server.addPlayer("findme")
        // The handle comes from looking the player up by id, so the lookup by handle below is a
        // round trip.
        val handle = GameHost.call { agent.lookupPlayer(player) }.data!!.handle!!

        assertEquals(player, GameHost.call { agent.getPlayerByHandle(handle) }.data!!.id)
        // An unknown handle answers with an error instead of data.
        assertTrue(GameHost.call { agent.getPlayerByHandle("no-such-handle") }.error != null)
    }

    @Test
    fun gamePresenceSettingIsKeptByTheServer() {
        assertNull(GameHost.call { agent.setGamePresence(SocialRemoveFriendStart.YOU) }.error)

        // The server keeps the enum value YOU as the string "YOU" under GAME_PRESENCE, and
        // fetchGamePresence maps it back to the same enum.
        assertEquals("YOU", server.setting(me, "GAME_PRESENCE"))
        assertEquals(SocialRemoveFriendStart.YOU, GameHost.call { agent.fetchGamePresence() }.data)
    }

    @Test
    fun callsAfterSignOutAreRefusedForWantOfAPlayer() {
        // Signs the player out through the headless logout broadcast.
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT"))
        // Waits for the completion broadcast. check() throws an IllegalStateException here instead
        // of an assertion error, so a failure points at the setup rather than the behaviour under
        // test.
        check(GameHost.idleUntil { shadowOf(app).broadcastIntents.any { it.action == "com.netflixgames.HEADLESS_LOGOUT_COMPLETE" } })

        // With no player signed in, both SocialApi calls answer with error code -3 instead of
        // reaching the server.
        assertEquals(-3, SocialHost.await<List<Profile>> { social.getFriends(it) }.error!!.code)
        assertEquals(-3, SocialHost.await<Map<String, PresenceInfoResult>> { social.getPresenceInfo(listOf(me), it) }.error!!.code)
    }

    @Test
    fun theGamesHandlerHearsOfNewFriendsAndBlocks() {
        val events = mutableListOf<String>()
        // The handler records friend-added, friend-removed and block-added events as short
        // strings; presence updates and block removals are ignored.
        social.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) { events += "friend ${profile.playerId}" }
            override fun onFriendRemoved(profile: Profile) { events += "removed ${profile.playerId}" }
            override fun onPresenceUpdated(info: PresenceInfo) {}
            override fun onBlockAdded(profile: Profile) { events += "block ${profile.playerId}" }
            override fun onBlockRemoved(profile: Profile) {}
        })
        val friend = server.addPlayer("new")
        server.sendRequest(friend, me)

        // The results of these three calls are not checked; only the events the handler hears are.
        GameHost.call { agent.getIncomingRequests() }
        GameHost.call { agent.acceptFriendRequest(friend) }
        GameHost.call { agent.blockPlayer(friend) }

        // Handler events arrive asynchronously, so the host is idled until both strings appear.
        // The list is printed if they never do.
        assertTrue(events.toString(), GameHost.idleUntil { "friend $friend" in events && "block $friend" in events })
    }
}

/** The signed-in player of the social tests and the calls they make. */
object SocialHost {
    /** Signs the stand-in's member in (headless login) with game access; returns the player's id. */
    fun signIn(): String {
        // Access is granted before the login so the account may play.
        GameHost.server.accounts().grantAccess()
        // The credentials travel as extras on the headless login broadcast.
        GameHost.app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "member@example.com").putExtra("password", "correct-horse"))
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        val user = platform.serviceManager.getAgent(UserAgent::class.java)!!
        // Sign-in is complete once UserAgent reports a current player id.
        check(GameHost.idleUntil { user.currentPlayerId != null }) { "not signed in" }
        // the profile picked, as the profiles gate does after sign-in
        GameHost.app.sendBroadcast(Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH").putExtra("profileGuid", user.currentProfileGuid))
        // Scans every broadcast sent so far for a switch completion whose success extra is true;
        // an absent extra reads as false.
        check(GameHost.idleUntil { shadowOf(GameHost.app).broadcastIntents.any { it.action == "com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE" && it.getBooleanExtra("success", false) } })
        // The wait above ensured the id is set before it is returned.
        return user.currentPlayerId!!
    }

    /** A SocialApi call's result, delivered to its callback. */
    fun <T> await(call: (Callback<T>) -> Unit): NetflixResult<T> {
        // Filled in by the callback, whether the call answers during the call itself or later from
        // another task.
        var result: NetflixResult<T>? = null
        call { result = it }
        // idleUntil returns at once if the answer was already delivered. If no answer ever comes,
        // check fails with "no answer".
        check(GameHost.idleUntil { result != null }) { "no answer" }
        return result!!
    }
}
