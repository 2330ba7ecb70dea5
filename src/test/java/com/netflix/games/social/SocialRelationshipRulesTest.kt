/*
 * Plain JUnit tests of the social rules, run without Robolectric. They check how
 * SocialConverters.relationshipOf picks a SocialRelationship from the server's friendship status,
 * block status and evidence list. They check how SocialNotificationState.onServerEntry picks a
 * notification state from a stored entry and a new server entry. They check how
 * mapSocialPlayersResult filters players and passes errors through. They also check that
 * SocialConverters.parseRfc3339 gives each thread its own result when many threads call it at
 * once.
 */
package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialNotificationState.NONE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_INCOMING_INVITE
import com.netflix.games.social.db.SocialNotificationState.NOTIFY_ON_OUTGOING_INVITE_ACCEPTED
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.network.SocialPlayerResponse
import com.netflix.games.social.operations.mapSocialPlayersResult
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewDebug
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.Executors

class SocialRelationshipRulesTest {

    @Test
    fun serverStatusesMapToRelationships() {
        // SocialListFriendsStart.NONE serves as the no-block status in every case after the first.
        val none = SocialListFriendsStart.NONE
        // A block wins over any friendship status.
        assertEquals(SocialRelationship.BLOCKED, SocialConverters.relationshipOf(emptyList(), FriendshipStatus.FRIENDS, SocialListFriendsStart.BLOCKED))
        // A received invite with no block maps to INCOMING_INVITE.
        assertEquals(SocialRelationship.INCOMING_INVITE, SocialConverters.relationshipOf(emptyList(), FriendshipStatus.RECEIVED_FRIEND_INVITE, none))
        // No friendship is a suggestion only with same-account evidence.
        assertEquals(SocialRelationship.SUGGESTED, SocialConverters.relationshipOf(listOf(WebViewDebug.SAME_ACCOUNT), FriendshipStatus.NONE, none))
        // The same NONE friendship without the SAME_ACCOUNT evidence gives NONE, not SUGGESTED.
        assertEquals(SocialRelationship.NONE, SocialConverters.relationshipOf(emptyList(), FriendshipStatus.NONE, none))
    }

    @Test
    fun notificationStateFollowsRelationshipChanges() {
        // readAt defaults to null, which is an invite that has not been read.
        fun server(relationship: SocialRelationship, readAt: Any? = null) =
            SocialPlayerResponse("me", "p1", relationship, readAt = readAt)
        // Models the entry kept from an earlier sync: a server response fused with no database row
        // (null) and the given notification state.
        fun stored(relationship: SocialRelationship, state: SocialNotificationState) =
            SocialPlayerEntry.fuseDbAndServerData(server(relationship), null, state)

        // No stored entry and an unread incoming invite queue a notification.
        assertEquals(NOTIFY_ON_INCOMING_INVITE, SocialNotificationState.onServerEntry(null, server(SocialRelationship.INCOMING_INVITE)))
        // The same invite with a readAt value is already acknowledged, so nothing is queued.
        assertEquals(NOTIFIED_ON_INCOMING_INVITE_ACKNOWLEDGED, SocialNotificationState.onServerEntry(null, server(SocialRelationship.INCOMING_INVITE, "2024-01-01")))
        // A notified invite is not notified again on the next sync.
        assertEquals(NOTIFIED_ON_INCOMING_INVITE, SocialNotificationState.onServerEntry(stored(SocialRelationship.INCOMING_INVITE, NOTIFIED_ON_INCOMING_INVITE), server(SocialRelationship.INCOMING_INVITE)))
        // Only an outgoing invite that turns into a friendship queues the accepted notification.
        assertEquals(NOTIFY_ON_OUTGOING_INVITE_ACCEPTED, SocialNotificationState.onServerEntry(stored(SocialRelationship.OUTGOING_INVITE, NONE), server(SocialRelationship.CONNECTED)))
        // A friendship already stored as CONNECTED queues nothing, so the accepted notice is not
        // repeated.
        assertEquals(NONE, SocialNotificationState.onServerEntry(stored(SocialRelationship.CONNECTED, NONE), server(SocialRelationship.CONNECTED)))
        // A block replaces a pending incoming-invite notice with NONE.
        assertEquals(NONE, SocialNotificationState.onServerEntry(stored(SocialRelationship.INCOMING_INVITE, NOTIFY_ON_INCOMING_INVITE), server(SocialRelationship.BLOCKED)))
    }

    @Test
    fun serverListsKeepOnlyPlayersWithHandleAndAvatarAndTheirErrorOtherwise() {
        fun player(id: String, handle: String?, avatar: String?) =
            SocialPlayerResponse("me", id, SocialRelationship.SUGGESTED, handle = handle, avatarUrl = avatar)
        // Three players: only the first has both a handle and an avatar URL.
        val listed = mapSocialPlayersResult(NetflixResult.withData(listOf(
            player("shown", "shown#1", "http://icon"), player("no-handle", null, "http://icon"), player("no-avatar", "x#2", null),
        )))

        // The players without a handle or without an avatar are dropped.
        assertEquals(listOf("shown"), listed.data!!.map { it.id })
        // An error result keeps its own code, here -7, on the way through.
        assertEquals(-7, mapSocialPlayersResult(NetflixResult.withError<List<SocialPlayerResponse>>(-7, "offline")).error!!.code)
        // neither data nor error: the caller still gets an error
        assertEquals(-1, mapSocialPlayersResult(NetflixResult<List<SocialPlayerResponse>>(null, null)).error!!.code)
    }

    @Test
    fun timestampsReadOnSeveralThreadsAtOnceEachKeepTheirOwnTime() {
        // The friends screen reads its invites and its friends on IO threads at once. (A failed
        // parse is logged, which a test without Robolectric cannot do, so it fails there too.)
        val pool = Executors.newFixedThreadPool(4)
        // Four thousand parses on four threads. Task i parses the second i % 60; for example i =
        // 61 parses "2024-01-01T00:00:01.000Z".
        val times = (0 until 4000).map { i ->
            pool.submit<Long> { SocialConverters.parseRfc3339("2024-01-01T00:00:%02d.000Z".format(i % 60)) }
        }.map { it.get() }
        // Every future has been read by now, so the pool has no work left when it is shut down.
        pool.shutdown()
        // The futures are read in submission order. 1704067200000 is 2024-01-01T00:00:00Z in
        // milliseconds, so task 61 must give 1704067201000; any result taken from another thread's
        // parse breaks the list.
        assertEquals((0 until 4000).map { 1704067200000L + it % 60 * 1000L }, times)
    }
}
