/*
 * Tests the SDK's handling of server pushes. GameHost's server changes the social graph and
 * publishes on the topics in TOPICS. The tests then watch the SDK's social database through the
 * agent's SocialDbService, the game's SocialEventHandler, the agent's notification flow and the
 * popups shown over a game Activity. Setup signs in and registers a handler that appends one short
 * string per event to events. It then waits until every topic has a subscriber, so a test cannot
 * publish before the socket is listening. Changes made without a push are checked through the
 * refresh that follows driving an activity back to the foreground.
 */
package com.netflix.games.social

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonObject
import com.netflix.games.internal.GameHost
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.notifications.NotificationType
import com.netflix.games.social.notifications.SocialNotificationView
import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.first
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
import java.time.Duration

/**
 * The social data kept fresh by the server: what other players (or the player's other devices) do
 * reaches the signed-in player's socket as NRTS pushes, which update the SDK's social database, the
 * game's social event handler, the notifications and the in-game popups; what changes without a push is
 * fetched again when the game comes back to the foreground.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameHost.DeviceMediaDrm::class])
class SocialUpdatesJobsTest {
    /**
     * The application object, whose shadow records popups shown over the game.
     */
    private val app = GameHost.app
    /**
     * A getter, so each use reads the current GameHost server's social side.
     */
    private val server get() = GameHost.server.social()
    private lateinit var social: SocialApi
    private lateinit var me: String
    /**
     * Filled by the handler with strings such as "friend <id>", "removed <id>", "block <id>",
     * "unblock <id>" and "<status> <id>". The tests poll it through idleUntil.
     */
    private val events = mutableListOf<String>()

    @Before
    fun signedInGameListening() {
        GameHost.freshAppStart()
        social = GameHost.startSdk().getSocialApi()
        me = SocialHost.signIn()
        social.registerEventHandler(object : SocialEventHandler {
            override fun onFriendAdded(profile: Profile) { events += "friend ${profile.playerId}" }
            override fun onFriendRemoved(profile: Profile) { events += "removed ${profile.playerId}" }
            // The status's own string form comes first, so the presence test matches it with
            // "${PresenceStatus.ONLINE} $friend".
            override fun onPresenceUpdated(info: PresenceInfo) { events += "${info.status} ${info.playerId}" }
            override fun onBlockAdded(profile: Profile) { events += "block ${profile.playerId}" }
            override fun onBlockRemoved(profile: Profile) { events += "unblock ${profile.playerId}" }
        })
        // the social topics are subscribed on the authenticated socket (an event for no player is dropped)
        val sockets = GameHost.server.webSockets()
        // Each poll publishes an empty event on all topics. It stops once publish returns a count
        // above zero for every topic at once, so at least one subscriber is listening on each.
        check(GameHost.idleUntil { TOPICS.all { sockets.publish(it, JsonObject()) > 0 } }) { "social topics not subscribed" }
    }

    /**
     * Looked up on every access, so it reads the platform that exists after sign-in.
     */
    private val agent: SocialUiAgentImpl
        get() = NetflixPlatformProvider.getNetflixPlatform()!!.serviceManager.getAgent(GameFeaturesAgent::class.java)!!.getCompositeCollector()

    /**
     * Reads the SDK's stored entry for the signed-in player and the given player. It is null until
     * something stores that pair, which the safe calls in the waits below rely on.
     */
    private fun stored(player: String): SocialPlayerEntry? = GameHost.call { agent.getSocialDbService().getSocialPlayerEntry(me, player) }

    @Test
    fun blocksAndEndedFriendshipsFromElsewhereReachTheDataAndTheGamesHandler() {
        val blocked = server.addPlayer("blocked")
        val leaving = server.addPlayer("leaving")
        server.befriend(me, blocked)
        server.befriend(me, leaving)
        // Loads both friendships into the SDK's database before the pushes arrive; the result is
        // not used.
        GameHost.call { agent.getFriends() }

        // The block is made on the server as if from another device, so the SDK learns of it only
        // through the push.
        server.block(me, blocked) // on the player's other device
        server.unfriend(leaving, me)

        // Blocking a friend must report both the friendship's removal and the block. containsAll
        // ignores the order of the events.
        assertTrue(events.toString(), GameHost.idleUntil { events.containsAll(listOf("removed $blocked", "block $blocked", "removed $leaving")) })
        assertEquals(SocialRelationship.BLOCKED, stored(blocked)!!.relationship)
        // The player who ended the friendship is kept in the database with relationship NONE, not
        // deleted, as the !! requires.
        assertEquals(SocialRelationship.NONE, stored(leaving)!!.relationship)

        server.unblock(me, blocked)

        assertTrue(events.toString(), GameHost.idleUntil { "unblock $blocked" in events })
        // An unblock returns the relationship to NONE, not to the friendship that existed before
        // the block.
        assertEquals(SocialRelationship.NONE, stored(blocked)!!.relationship)
    }

    @Test
    fun pushesForAnotherPlayerOrWithoutAPlayerChangeNothing() {
        val friend = server.addPlayer("staying")
        val leaving = server.addPlayer("going")
        server.befriend(me, friend)
        server.befriend(me, leaving)
        GameHost.call { agent.getFriends() }
        val sockets = GameHost.server.webSockets()

        // A push addressed to another targetPlayerId must not touch the signed-in player's
        // friendship with friend.
        sockets.publish("ngp-player-friendship-removed", JsonObject().apply { addProperty("targetPlayerId", "someone-else"); addProperty("playerId", friend) })
        // A push with no targetPlayerId must be dropped as well.
        sockets.publish("ngp-player-friendship-removed", JsonObject().apply { addProperty("playerId", friend) })
        server.unfriend(leaving, me) // the same topic's next push is taken

        // Waiting for leaving's removal, which comes on the same topic after the two pushes above,
        // gives those pushes time to be handled before the checks below.
        assertTrue(events.toString(), GameHost.idleUntil { "removed $leaving" in events })
        assertFalse(events.toString(), "removed $friend" in events)
        // The friend's stored friendship is unchanged by either push.
        assertEquals(SocialRelationship.CONNECTED, stored(friend)!!.relationship)
    }

    @Test
    fun receivedAndAcceptedInvitesAreStoredToBeNotified() {
        val asking = server.addPlayer("asking")
        val asked = server.addPlayer("asked")
        // Sending through the agent stores OUTGOING_INVITE locally. The wait makes sure that entry
        // exists before the acceptance push arrives.
        GameHost.call { agent.sendFriendRequest(asked) }
        assertTrue(GameHost.idleUntil { stored(asked)?.relationship == SocialRelationship.OUTGOING_INVITE })

        server.sendRequest(asking, me)
        server.accept(asked, me)

        // Both pushes are applied asynchronously, so the host is idled until both entries have
        // their new relationships.
        assertTrue(GameHost.idleUntil { stored(asking)?.relationship == SocialRelationship.INCOMING_INVITE && stored(asked)?.relationship == SocialRelationship.CONNECTED })
        // A received invite is stored ready to be notified, and an accepted outgoing invite is
        // stored with the accepted notice, as in the onServerEntry rules.
        assertEquals(SocialNotificationState.NOTIFY_ON_INCOMING_INVITE, stored(asking)!!.notificationState)
        assertEquals(SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, stored(asked)!!.notificationState)
        // An outgoing invite accepted by the other player is reported to the game as a new friend.
        assertTrue(events.toString(), "friend $asked" in events)
    }

    @Test
    fun aFriendsPresenceReachesTheDataAndTheGamesHandler() {
        val friend = server.addPlayer("appearing")
        server.befriend(me, friend)
        // Stores the friendship first, so the presence push has a friend to update.
        GameHost.call { agent.getFriends() }

        server.setOnline(friend, true)

        assertTrue(events.toString(), GameHost.idleUntil { "${PresenceStatus.ONLINE} $friend" in events })
        // The stored entry's presence follows the push.
        assertEquals(PresenceStatus.ONLINE, stored(friend)!!.presence)
    }

    @Test
    fun aFriendshipMadeWithoutAPushIsFetchedWhenTheGameComesBack() {
        // The controller is kept so the game's lifecycle can be driven below.
        val game = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(GameHost.idleUntil { stored("ucid-PROF-MEMBER-2") != null }) // the sign-in's refresh has run (suggestions come last)
        val friend = server.addPlayer("quiet")

        server.befriend(me, friend) // not pushed: the SDK hears of it only by asking
        // the game goes to the background and comes back (again if it came back while a refresh ran: that return is not refreshed twice)
        assertTrue(GameHost.idleUntil { game.pause().stop().start().resume(); stored(friend)?.relationship == SocialRelationship.CONNECTED })
    }

    @Test
    fun aNewRequestIsObservedAsANotificationAndAcknowledged() {
        // The player's request is created on the server, and the invite push stores it.
        val asking = server.addPlayer("knocking")

        server.sendRequest(asking, me)
        // The stored entry must exist before notifications are observed.
        assertTrue(GameHost.idleUntil { stored(asking) != null })

        // observeNotifications is a flow; first suspends until it emits a non-empty list.
        val notifications = GameHost.call { agent.observeNotifications().first { it.isNotEmpty() } }
        // Exactly one notification, an incoming invite for the asking player.
        assertEquals(listOf(asking to NotificationType.INCOMING_INVITE), notifications.map { it.profile.id to it.type })
        GameHost.call { agent.acknowledgeNotifications(notifications) }
        // The server has the request marked read as soon as the acknowledgement call returns, so
        // this check needs no wait.
        assertTrue(server.isRead(asking, me))
        // The local notification state changes asynchronously after the acknowledgement, so the
        // host is idled until it does.
        assertTrue(GameHost.idleUntil { stored(asking)!!.notificationState == SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED })
    }

    @Test
    fun aNewRequestPopsUpOverTheGameAndOpensThePlayersCard() {
        // A resumed game Activity is there for the popup to appear over and to start the player's
        // card from.
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val asking = server.addPlayer("popping")

        server.sendRequest(asking, me)

        // the SDK's notification queue shows it after its start delay (the main looper's clock runs), then acknowledges it
        assertTrue((1..100).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100); server.isRead(asking, me) })
        // The latest popup's content must be a SocialNotificationView; the cast fails the test
        // otherwise.
        val popup = shadowOf(app).latestPopupWindow.contentView as SocialNotificationView
        assertEquals(app.getString(R.string.social_notification_new_friend_request), popup.findViewById<TextView>(R.id.title)!!.text.toString())
        // The body shows the asking player's handle as the server knows it.
        assertEquals(server.handleOf(asking), popup.findViewById<TextView>(R.id.body)!!.text.toString())
        popup.performClick()
        // Tapping the popup starts an activity from the game Activity, carrying the player's id in
        // the InGameSocialActivity.SOCIAL_PLAYER_ID extra.
        assertEquals(asking, shadowOf(game).nextStartedActivity.getStringExtra("InGameSocialActivity.SOCIAL_PLAYER_ID"))
    }

    @Test
    fun requestsWaitingTogetherPopUpAsOneCountThatOpensFindFriends() {
        // Both requests are stored before any game Activity exists, so they wait together for the
        // first popup.
        val first = server.addPlayer("first")
        val second = server.addPlayer("second")
        server.sendRequest(first, me)
        server.sendRequest(second, me)
        assertTrue(GameHost.idleUntil { stored(first) != null && stored(second) != null })

        val game = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Waits until both requests are marked read, meaning they were shown together.
        assertTrue((1..100).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100); server.isRead(first, me) && server.isRead(second, me) })
        val popup = shadowOf(app).latestPopupWindow.contentView
        // The body gives a count of requests instead of a handle.
        assertEquals("2 new friend requests", popup.findViewById<TextView>(R.id.body)!!.text.toString())
        popup.performClick()
        // Tapping the count opens FindFriendsActivity rather than one player's card.
        assertEquals(FindFriendsActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
    }

    private companion object {
        /**
         * The seven NRTS topics that setup requires to have subscribers before any test publishes.
         */
        val TOPICS = listOf(
            "ngp-player-blocked", "ngp-player-unblocked", "ngp-player-friendship-invite-received", "ngp-player-friendship-invite-accepted",
            "ngp-player-friendship-invite-withdrawn", "ngp-player-friendship-removed", "ngp-player-presence",
        )
    }
}
